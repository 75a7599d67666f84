/*
 * Builds string-keyed field maps from gift and effect data and passes each to ApmSdk under the
 * given event name. Only non-null arguments become keys, so callers pass just what applies;
 * reportGiftEvent also lets a caller add or overwrite keys through onBuildFields.
 */
package app.gift.apm

import apm.sdk.ApmSdk
import com.daltavia.core.common.bean.gift.Gift
import com.daltavia.core.common.bean.gift.GiftSend

object GiftApmTracker {

    fun reportEffectEvent(
        apmEvent: String,
        page: String? = null,
        data: GiftSend? = null,
        lastData: GiftSend? = null,
        queue: String? = null
    ) {
        // Nullable properties go through Kotlin's toString, so a missing type or gift gives the
        // literal "null" for effectType, giftId and giftName, while isFace becomes "false".
        val fields = hashMapOf<String, String>().apply {
            data?.also { data ->
                put("operateId", data.hashCode().toString())
                put("effectType", data.type?.name.toString())

                val gift = data.gift
                put("giftId", gift?.id.toString())
                put("giftName", gift?.name.toString())
                put("isFace", (gift?.face != null).toString())
            }

            page?.also { put("page", it) }
            // Both operate ids come from hashCode, so this ties the event to the earlier
            // GiftSend's own operateId.
            lastData?.also { put("last_operateId", it.hashCode().toString()) }
            queue?.also { put("queueCount", it) }
        }
        ApmSdk.event().trackMap(apmEvent, fields)
    }

    fun reportGiftEvent(
        apmEvent: String,
        gift: Gift?,
        targetId: String? = null,
        sceneType: String? = null,
        boxCategory: String? = null,
        sceneId: String? = null,
        panelName: String? = null,
        recomId: String? = null,
        panelType: String? = null,
        errorMsg: String? = null,
        errorCode: String? = null,
        onBuildFields: ((HashMap<String, String>) -> Unit)? = null
    ) {
        val fields = hashMapOf<String, String>().apply {
            gift?.also {
                put("operateId", it.hashCode().toString())
                put("giftId", it.id.toString())
                // Unlike reportEffectEvent, a null name becomes an empty string here, not "null".
                put("giftName", it.name ?: "")
                put("giftCount", it.count.toString())
                put("giftPrice", it.price.toString())
            }

            targetId?.also { put("targetId", targetId) }
            sceneType?.also { put("sceneType", sceneType) }
            boxCategory?.also { put("boxCategory", boxCategory) }
            // Stored under sceneID, cased differently from the parameter.
            sceneId?.also { put("sceneID", sceneId) }
            panelName?.also { put("panelName", panelName) }
            recomId?.also { put("recomId", recomId) }
            panelType?.also { put("panelType", panelType) }

            errorCode?.also { put("errorCode", errorCode) }
            errorMsg?.also { put("errorMsg", errorMsg) }

            // Runs after every built-in key, so the callback can overwrite any of them, including
            // giftId or errorCode.
            onBuildFields?.invoke(this)
        }

        ApmSdk.event().trackMap(apmEvent, fields)
    }
}
