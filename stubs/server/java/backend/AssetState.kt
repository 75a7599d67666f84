// Part of the backend stand-in (see BackendServer.kt): the members' assets in memory: coins,
// cash, bound Alipay accounts, the product catalog, pay orders, VIP terms, sign-in days, and the
// gifts on offer and sent.
package backend

import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class AssetState {

    /** Coins of each member, by member_id. */
    val coins = ConcurrentHashMap<String, Long>()

    /** Points of each member; cashing out takes money (in fen) from cash. */
    val integral = ConcurrentHashMap<String, Long>()
    val cash = ConcurrentHashMap<String, Long>()

    /** The Alipay account each member cashes out to, and the cash requests made. */
    val alipayAccounts = ConcurrentHashMap<String, String>()
    val cashRequests = mutableListOf<JSONObject>()

    /** Products by category: coin packs ("default") and VIP terms ("vip"). */
    val products = ConcurrentHashMap<String, JSONArray>(mapOf(
        "default" to JSONArray()
            .put(product("coin_60", "60 coins", "6", "60", 3))
            .put(product("coin_300", "300 coins", "30", "300", 3))
            .put(product("coin_980", "980 coins", "98", "980", 3)),
        "vip" to JSONArray()
            .put(product("vip_1", "1 month", "30", "1", 1))
            .put(product("vip_3", "3 months", "78", "3", 1)),
    ))

    /** The pay methods the server offers. */
    val payMethods = JSONArray().put("weixin").put("alipay")

    /** Pay orders by out_trade_no: member_id, product_id, channel, paid, and checks (status queries). */
    val orders = ConcurrentHashMap<String, JSONObject>()

    /** VIP end of each member, in seconds, and the privileges a VIP has. */
    val vipUntil = ConcurrentHashMap<String, Long>()
    val privileges = JSONArray()
        .put(JSONObject().put("title", "See who likes me").put("desc", "Find out who liked you").put("sensor_content", "like_me"))
        .put(JSONObject().put("title", "More greetings").put("desc", "Two more greetings a day").put("sensor_content", "greet"))

    /** The gifts on offer by category (the classic panel asks for "fy_conversation"), and the
     * effect resources (zips) of the gifts that have them: {"id": gift id, "url": zip}. */
    val gifts = ConcurrentHashMap<String, JSONArray>(mapOf(
        "fy_conversation" to JSONArray()
            .put(gift(1, "Rose", 10)).put(gift(2, "Heart", 99)).put(gift(3, "Crown", 520)).put(gift(4, "Castle", 1314)),
    ))
    val giftResources = JSONArray()

    /** The gifts sent: gift_id, count, member_id, target_id. */
    val sentGifts = mutableListOf<JSONObject>()

    /** The days (yyyy-MM-dd) each member signed in on. */
    val signDays = ConcurrentHashMap<String, MutableSet<String>>()

    fun product(id: String): JSONObject? =
        products.values.flatMap { list -> (0 until list.length()).map { list.getJSONObject(it) } }
            .firstOrNull { it.optString("id") == id }

    fun newOrder(memberId: String, productId: String, channel: String): JSONObject {
        val no = UUID.randomUUID().toString().replace("-", "")
        return JSONObject().put("out_trade_no", no).put("member_id", memberId).put("product_id", productId)
            .put("channel", channel).put("paid", false).also { orders[no] = it }
    }

    fun gift(id: Int): JSONObject? =
        gifts.values.flatMap { list -> (0 until list.length()).map { list.getJSONObject(it) } }.firstOrNull { it.optInt("id") == id }

    private fun gift(id: Int, name: String, price: Int) =
        JSONObject().put("id", id).put("name", name).put("price", price).put("count", 1).put("category", "fy_conversation")

    private fun product(id: String, name: String, price: String, extra: String, skuType: Int) =
        JSONObject().put("id", id).put("name", name).put("price", price).put("extra", extra)
            .put("sku_count", extra.toInt()).put("sku_type", skuType).put("desc", "")
            .put("data", JSONObject().put("title", extra))
}
