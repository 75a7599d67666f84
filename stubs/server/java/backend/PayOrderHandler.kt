// Part of the backend stand-in (see BackendServer.kt): the paths of app.pay.api.PayApi. Orders are
// placed for real; nothing here pays them (billing is not rebuilt), so every order stays unpaid.
package backend

import org.json.JSONObject

class PayOrderHandler(private val state: BackendState) : ApiHandler {

    private val assets get() = state.assets

    override fun routes() = listOf(
        Route("POST", "/pays/v1/alipay_app") { call ->
            place(call, "alipay") { order ->
                JSONObject().put("sign_str", "out_trade_no=${order.getString("out_trade_no")}&product_id=${order.getString("product_id")}")
            }
        },
        Route("POST", "/pays/v1/wechat_pay") { call ->
            place(call, "weixin") { order ->
                val no = order.getString("out_trade_no")
                // WeChat Pay issues prepayid and expects sign to be a signature over these fields
                // with a random noncestr; here prepayid and sign are the order number, noncestr is
                // its first 16 characters and partnerid is fixed text.
                JSONObject().put("appid", body(call).optString("appid")).put("partnerid", "stand-in").put("prepayid", no)
                    .put("packages", "Sign=WXPay").put("noncestr", no.take(16))
                    .put("timestamp", (System.currentTimeMillis() / 1000).toString()).put("sign", no)
                    .also { if (body(call).optString("trade_type") == "MWEB") it.put("callback", "https://api.example/pays/h5/$no") }
            }
        },
        Route("GET", "/pays/v1/detail") { call ->
            val order = call.param("out_trade_no")?.let { assets.orders[it] }
            if (order == null) Reply.fail(404, 40025, "no such order")
            else Reply.ok(JSONObject().put("out_trade_no", order.getString("out_trade_no"))
                .put("result_code", if (order.optBoolean("paid")) 1 else 0))
                .also { order.put("checks", order.optInt("checks") + 1) }
        },
    )

    private fun body(call: ApiCall) = runCatching { JSONObject(call.body.toString(Charsets.UTF_8)) }.getOrElse { JSONObject() }

    private fun place(call: ApiCall, channel: String, channelOrder: (JSONObject) -> JSONObject): Reply {
        val memberId = state.memberOfToken(call.header("Authorization"))
        val productId = body(call).optString("product_id")
        return when {
            memberId == null -> Reply.fail(401, 401, "unauthorized")
            assets.product(productId) == null -> Reply.fail(400, 40026, "no such product")
            else -> {
                val order = assets.newOrder(memberId, productId, channel)
                val key = if (channel == "alipay") "alipay_app" else "wechat_pay"
                Reply.ok(JSONObject().put("out_trade_no", order.getString("out_trade_no")).put(key, channelOrder(order)))
            }
        }
    }
}
