/*
 * Builds the pay_result tracking event, and all seven keys are passed to put whatever their
 * values.
 */
package pay.api.event

import app.analytics.event.TrackEvent

class PayResultEvent(
    payObjectType: String? = "coin",
    paySpecificCommodity: String? = "",
    paySucceed: Boolean? = true,
    paySucceedReferScene: String? = "",
    paySucceedScene: String? = "",
    paymentAmount: String? = "",
    payTargetId: String? = ""
) : TrackEvent("pay_result") {

    init {
        put("pay_object_type", payObjectType)
        // The commodity always gets a _coin suffix, so a null commodity becomes null_coin and the
        // default empty one becomes _coin.
        put("pay_specific_commodity", "${paySpecificCommodity}_coin")
        // A null paySucceed is sent as the text null.
        put("pay_succeed", paySucceed.toString())
        put("pay_succeed_refer_scene", paySucceedReferScene)
        put("pay_succeed_scene", paySucceedScene)
        put("payment_amount", paymentAmount)
        put("pay_target_id", payTargetId)
    }
}
