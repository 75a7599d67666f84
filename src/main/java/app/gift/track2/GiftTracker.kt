/*
 * Analytics hooks for the gift panel. Only trackConsumeSuccess reports an event: a
 * coin_consume_success TrackEvent built from the gift, member, type and referrer and sent through
 * the SensorsTracker service. The other hooks at most write a log line under TAG.
 */
package app.gift.track2

import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import app.analytics.sensors.UserPlugin
import app.gift.common.GiftConstants
import com.obdavex.business.gift.common.bean.GiftBannerBean
import com.daltavia.core.common.bean.gift.Gift
import com.daltavia.core.common.bean.gift.GiftSend
import com.daltavia.core.common.bean.member.Member
import gift.panel.model.PanelStyle

object GiftTracker {

    const val TAG = "a"

    private val sensorsService: UserPlugin? = Analytics.findService(UserPlugin::class.java)

    fun trackAvatarClick(member: Member?) {
        GiftConstants.logger.info(TAG,"trackClickMemberAvatar" + ":: ")
    }

    fun trackDescClick(member: Member?) {
        GiftConstants.logger.info(TAG,"trackClickMemberDesc" + ":: ")
    }

    fun trackGiftBanner(position: String?, recomId: String?) {
        GiftConstants.logger.info(TAG,"trackGiftBanner" + ":: ")
    }

    fun trackChargeClick() {
        GiftConstants.logger.info(TAG,"trackPanelCharge" + ":: ")
    }

    /**
     * 记录埋点-送礼成功回调
     */
    fun trackConsumeSuccess(
        send: GiftSend?,
        gift: Gift?,
        boxGift: String?,
        member: Member?,
        style: PanelStyle?,
        type: String?,
        referEvent: String?
    ) {
        GiftConstants.logger.info(TAG,"sensorsSuccess" + ":: ")
        // Nullable values such as the gift name, refer event, type and member id are put as given,
        // so a missing one is recorded as null.
        val event = TrackEvent("coin_consume_success")
        event.put("coin_consume_success_name", gift?.name)
        // A missing gift or price is recorded as 0; for example, gift = null gives a price of 0.
        event.put("coin_consume_success_price", gift?.price ?: 0)
        event.put("coin_consume_success_refer_event", referEvent)
        event.put("coin_consume_success__type", type)
        event.put("target_user_id", member?.id)
        // The service is looked up on every call; if none is registered, the built event is
        // dropped without any error.
        Analytics.findService(SensorsTracker::class.java)?.track(event)
    }

    /**
     * 展示面板
     */
    fun trackPanelShow(style: PanelStyle?, source: String?) {
        GiftConstants.logger.info(TAG,"trackShowGiftPanel" + ":: ")
    }

    /**
     * 切换礼物面板
     */
    fun trackTabChange(mode: PanelStyle, member: Member?) {
        GiftConstants.logger.info(TAG,"trackTabChange" + ":: ")
    }

    fun trackGiftBannerShow(bean: GiftBannerBean?, recomId: String?) {
    }

    fun trackPanelExposure() {
    }
}
