// Part of the backend stand-in (see BackendServer.kt): the paths of app.pay.wallet.api.WalletApi
// (products/v1/list also serves vip.pay.data.VipApi; member-asset/v1/asset also the gift panel).
package backend

import org.json.JSONObject

class WalletHandler(private val state: BackendState) : ApiHandler {

    private val assets get() = state.assets

    override fun routes() = listOf(
        Route("GET", "/products/v1/list") { call ->
            val memberId = state.memberOfToken(call.header("Authorization"))
            val list = assets.products[call.param("category") ?: "default"]
            when {
                memberId == null -> Reply.fail(401, 401, "unauthorized")
                list == null -> Reply.fail(400, 40020, "no such category")
                else -> Reply.ok(JSONObject().put("category", call.param("category")).put("products", list)
                    .put("pay_methods", assets.payMethods).put("default_pay_method", "alipay")
                    .put("first_pay", assets.orders.values.none { it.optString("member_id") == memberId && it.optBoolean("paid") }))
            }
        },
        // The bare asset, without the reply envelope.
        Route("GET", "/member-asset/v1/asset") { call ->
            val memberId = state.memberOfToken(call.header("Authorization"))
            if (memberId == null) Reply.fail(401, 401, "unauthorized")
            else Reply(200, JSONObject().put("coin", assets.coins[memberId] ?: 0L)
                .put("integral", (assets.integral[memberId] ?: 0L).toString()))
        },
        Route("POST", "/cash_requests/v1/alipay_bind") { call ->
            val memberId = state.memberOfToken(call.header("Authorization"))
            val account = call.param("alipay_login")?.trim()
            when {
                memberId == null -> Reply.fail(401, 401, "unauthorized")
                account.isNullOrEmpty() -> Reply.fail(400, 40021, "enter an Alipay account")
                else -> { assets.alipayAccounts[memberId] = account; Reply.ok("bound") }
            }
        },
        Route("POST", "/cash_requests/v1/request") { call ->
            val memberId = state.memberOfToken(call.header("Authorization"))
            val money = call.param("money")?.toLongOrNull()
            when {
                memberId == null -> Reply.fail(401, 401, "unauthorized")
                assets.alipayAccounts[memberId] == null -> Reply.fail(400, 40022, "bind an Alipay account first")
                money == null || money <= 0 -> Reply.fail(400, 40023, "no amount to cash out")
                money > (assets.cash[memberId] ?: 0L) -> Reply.fail(400, 40024, "not enough to cash out")
                else -> synchronized(assets) {
                    assets.cash[memberId] = (assets.cash[memberId] ?: 0L) - money
                    assets.cashRequests.add(JSONObject().put("member_id", memberId).put("money", money)
                        .put("alipay_login", assets.alipayAccounts[memberId]))
                    Reply.ok("requested")
                }
            }
        },
    )
}
