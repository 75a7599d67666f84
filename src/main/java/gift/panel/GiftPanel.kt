/*
 * Defines the contract for a gift panel: callers register a send listener, get the panel's
 * Fragment, configure it, and query or hide it. The lambda overload of setSendListener fills a
 * GiftListenerConfig and wraps it in a GiftSendListener that it hands to the abstract overload, so
 * each event is forwarded to whichever lambda was set. setConfig takes a builder for PanelConfig,
 * which compares and hashes by all nine of its fields. GiftFilter is a single-method check over
 * gifts.
 */
package gift.panel

import androidx.fragment.app.Fragment
import com.obdavex.business.gift.common.panel.IGiftSubPanel
import com.daltavia.core.common.bean.gift.Gift
import com.daltavia.core.common.bean.gift.GiftSend
import com.daltavia.core.common.bean.member.Member
import gift.panel.model.AppBrand
import gift.panel.model.PageSource
import app.gift.core.view.panel.model.enums.SceneType
import gift.panel.model.PanelStyle

/**
 * 礼物面板
 */
interface GiftPanel {
    interface GiftSendListener {
        fun <G : Gift, T : Member> onGiftSent(gift: G, target: T)
        fun <G : Gift> onGiftClicked(gift: G)
        fun onGiftSendResult(send: GiftSend, error: String)
    }

    fun setSendListener(listener: GiftSendListener)
    /**
     * Events whose lambda is left null are dropped silently by the ?.invoke calls below.
     */
    fun setSendListener(init: GiftListenerConfig.() -> Unit) {
        val config = GiftListenerConfig().apply(init)
        setSendListener(object : GiftSendListener {
            override fun <G : Gift, T : Member> onGiftSent(gift: G, target: T) {
                config.giftMemberListener?.invoke(gift, target)
            }

            override fun onGiftSendResult(send: GiftSend, error: String) {
                config.sendResultListener?.invoke(send, error)
            }

            override fun <G : Gift> onGiftClicked(gift: G) {
                config.giftListener?.invoke(gift)
            }
        })
    }

    /**
     * referEvent is "gift_consume" unless the caller passes another value.
     */
    fun getFragment(member: Member?, sceneId: String?, sceneType: SceneType?, targetSource: AppBrand?, sensorSceneType: String?, referEvent: String? = "gift_consume"): Fragment

    /**
     * The default body does nothing, so implementers need not override it.
     */
    fun setEnalbeShowNoCoinDialog(enable: Boolean) {}

    fun hide()

    /**
     * 礼物面板是否显示中
     */
    fun isShowing(): Boolean

    fun setConfig(init: PanelConfig.() -> Unit)

    class GiftListenerConfig {
        var giftMemberListener: ((Gift, Member) -> Unit)? = null
        var sendResultListener: ((GiftSend, String) -> Unit)? = null
        // No helper like onGiftMember sets this property, so a builder has to assign it directly.
        var giftListener: ((Gift) -> Unit)? = null

        fun onGiftMember(init: (Gift, Member) -> Unit) {
            giftMemberListener = init
        }

        fun onSendResult(init: (GiftSend, String) -> Unit) {
            sendResultListener = init
        }
    }

    /**
     * Every property is mutable and has a default, so an empty builder gives notInRoom true, both
     * ints 0 and everything else null.
     */
    class PanelConfig(
        /**
         * 入口来源 标识参数
         */
        var firstMode: PanelStyle? = null,

        /**
         * 礼物面板来源标识参数
         */
        var panelType: PageSource? = null,

        /**
         * 推荐位id
         */
        var recomId: String? = null,

        var roomMode: Int = 0,
        var presenterId: String? = null,

        var notInRoom: Boolean = true,

        var orientation: IGiftSubPanel.Orientation? = null,

        /**
         * 充值埋点来源
         */
        var rechargeType: Int = 0,

        var conversationId : String? = null
    ){
        /**
         * Every constructor property is compared, so two configs built with the same values are
         * equal even when they are distinct instances.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is PanelConfig &&
                    firstMode == other.firstMode &&
                    panelType == other.panelType &&
                    recomId == other.recomId &&
                    roomMode == other.roomMode &&
                    presenterId == other.presenterId &&
                    notInRoom == other.notInRoom &&
                    orientation == other.orientation &&
                    rechargeType == other.rechargeType &&
                    conversationId == other.conversationId

        }

        /**
         * Uses the same fields as equals with the usual 31-multiplier chain, counting nulls as 0
         * and notInRoom as 1 or 0.
         */
        override fun hashCode(): Int {
            var result = firstMode?.hashCode() ?: 0
            result = 31 * result + (panelType?.hashCode() ?: 0)
            result = 31 * result + (recomId?.hashCode() ?: 0)
            result = 31 * result + roomMode
            result = 31 * result + (presenterId?.hashCode() ?: 0)
            result = 31 * result + (if (notInRoom) 1 else 0)
            result = 31 * result + (orientation?.hashCode() ?: 0)
            result = 31 * result + rechargeType
            result = 31 * result + (conversationId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // The labels isNotInRoom and mOrientation differ from the property names notInRoom and
            // orientation.
            return "PanelConfig(firstMode=$firstMode, panelType=$panelType, recomId=$recomId, roomMode=$roomMode, presenterId=$presenterId, isNotInRoom=$notInRoom, mOrientation=$orientation, rechargeType=$rechargeType, conversationId=$conversationId)"
        }
    }

    interface GiftFilter {

        fun <G : Gift> filter(gift: G): Boolean
    }
}
