/*
 * Drives the gift UI of one conversation. The init block builds a single GiftPanelPresenter that
 * serves both as the public dataSource and as the panel handed to VideoGiftPresenter, which plays
 * gift effects and sends quick gifts. showQuickGift shows or hides the quick-gift button based on
 * the gift id and the member. When the button is shown, its click sends the gift and tracks the
 * coin spend, and a bobbing tip popup may appear at most once per calendar day, gated by a date
 * kept in KvStore. dismissTip and release are the teardown calls.
 */
package com.quabevex.conversation.gift

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentManager
import storage.kv.KvStore
import app.util.android.hideKeyboard
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import app.uikit.DimenUtil
import app.msg.MsgManager
import app.conversation.gift.GiftEffectView
import app.conversation.gift.GiftPanelHost
import app.conversation.gift.GiftPanelPresenter
import app.conversation.gift.GiftSender
import app.conversation.gift.GiftSenderImpl
import app.conversation.gift.VideoGiftPresenter
import com.quabevex.view.QuickGiftBtn
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.MsgBeanImpl
import com.garsavo.msg.bean.QuickGift
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import msg.msg_api.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 礼物控制
 */
class GiftController(private val context: Context?, private val conversation: ConversationBean?, private val fragmentManager: FragmentManager) {

    private val TAG = GiftController::class.java.simpleName
    /**
     * Declared before the init block, so it is already assigned when init passes it to
     * VideoGiftPresenter, because Kotlin runs property initializers and init blocks in declaration
     * order.
     */
    private var giftSender: GiftSender = GiftSenderImpl()
    /**
     * KvStore key whose value is the "yyyy-MM-dd" date on which the tip was last scheduled.
     */
    private val firstShowKey = "QUICKGIFT_FIST_SHOW"
    /**
     * Holds the current tip popup and its animator so dismissTip and the delayed close can stop
     * them.
     */
    private var popupWindow: PopupWindow? = null
    var dataSource: GiftPanelHost? = null
    private var presenter: GiftEffectView? = null
    private var animator: ObjectAnimator? = null
    /**
     * Remembers the icon of the last shown quick gift so the fade-away effect can still draw it
     * after the gift data no longer qualifies.
     */
    private var iconUrl: String? = null

    init {
        // The same presenter instance is exposed as dataSource and fed to the effect presenter, so
        // both work on one panel state.
        val panelPresenter = GiftPanelPresenter(conversation, fragmentManager)
        dataSource = panelPresenter
        presenter = VideoGiftPresenter(conversation, panelPresenter, giftSender)
    }

    /**
     * Can be called when no tip exists, since both fields are null-checked.
     */
    fun dismissTip() {
        animator?.cancel()
        animator = null
        popupWindow?.dismiss()
    }

    /**
     * 加载自定义礼物
     */
    fun loadGifts(giftMsgList: java.util.ArrayList<MsgBeanImpl>?){
        presenter?.showEffects(giftMsgList)
    }

    fun release() {
        dataSource?.refresh()
        val activity = context as? Activity
        hideKeyboard(activity, null)
    }

    /**
     * Clears any earlier tip first, so at most one popup and one animator are alive at a time.
     */
    private fun showTip(anchor: View) {
        dismissTip()
        context?.let {
            val contentView = LayoutInflater.from(context).inflate(R.layout.msg_quick_gift_tip, null)
            val width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
            val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow = PopupWindow(contentView, width, height)

            val viewWidth = anchor.width

            //显示的View高度
            val viewHeight = anchor.height

            //测量提示View
            contentView.measure(
                    View.MeasureSpec.makeMeasureSpec(DimenUtil.screenSize(it), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(DimenUtil.screenSize(it), View.MeasureSpec.AT_MOST))

            val measureWidth = contentView.measuredWidth
            val offsetX = measureWidth - viewWidth
            // showAsDropDown places the popup below the anchor, so moving it up by the anchor
            // height plus the tip height puts it just above the anchor. For example, a 40 px
            // anchor and a 60 px tip give an offset of -100.
            val offsetY = -(viewHeight + contentView.measuredHeight)
            MsgManager.logger.info(TAG, "showPopupWindow:: width:" + viewWidth + ",measureWidth:" + measureWidth + ",offsetX:" + offsetX + ", offetY:" + offsetY)
            popupWindow?.showAsDropDown(anchor, 0, offsetY)

            // With a single value the animation runs from the current translation to 8, and
            // REVERSE with INFINITE makes the tip bob up and down every 600 ms.
            animator = ObjectAnimator.ofFloat(contentView, "translationY", 8.0f).setDuration(600)
            animator?.repeatCount = ObjectAnimator.INFINITE
            animator?.repeatMode = ObjectAnimator.REVERSE
            animator?.start()
            // Closes the tip automatically after 3 seconds, whether or not the user tapped it.
            contentView.postDelayed({
                animator?.cancel()
                popupWindow?.dismiss()
            }, 3000)

            contentView.setOnClickListener {
                popupWindow?.dismiss()
            }

        }
    }

    fun showQuickGift(btn: QuickGiftBtn?, view: UiKitSVGAImageView?, gift: QuickGift?, member: Member?) {
        MsgManager.logger.info(TAG, "showQuickGift:: quick_gift=${gift}, view is show=${btn?.visibility}")
        // A null or non-numeric id becomes 0 and hides the button. For example, "12" shows it for
        // a male member, while "abc" hides it.
        val giftId = gift?.id?.toIntOrNull() ?: 0
        // Captured once here and used as the price in the tracking event when a send succeeds.
        val giftPrice = gift?.price ?: 0
        val isShow = giftId > 0 && member?.isMale() == true
        if (isShow) {
            btn?.visibility = View.VISIBLE
            iconUrl = gift?.icon_url
            btn?.setImage(gift?.icon_url)
            btn?.setPrice(gift?.price.toString())
            btn?.setOnClickListener {
                // The callback receives the target user id, and the event is built only after the
                // send reports success.
                presenter?.sendQuickGift(gift) { targetId ->
                    val event = TrackEvent("coin_consume_success")
                    event.put("coin_consume_success_name", "msg")
                    event.put("coin_consume_success_price", giftPrice)
                    event.put("coin_consume_success_refer_event", "quick_gift")
                    event.put("coin_consume_success__type", "chat")
                    event.put("target_user_id", targetId)
                    Analytics.findService(SensorsTracker::class.java)?.track2(event)
                }
            }
            // Called on every show, but the tip itself appears only on the first such call of each
            // day.
            showTipOncePerDay(btn)
        } else {
            // The fade-away effect plays only when the button was actually visible, so repeated
            // hide calls do not replay it, and it uses iconUrl from the earlier show.
            if(btn?.visibility == View.VISIBLE){
                btn?.visibility = View.GONE
                view?.loops = 1
                view?.showEffect("msg_quick_gift_fade_away.svga", "img_15",
                        iconUrl, null)
            }

        }

    }

    fun showTipOncePerDay(view: View?){
        val date = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // A missing stored value also differs from today's date, so the tip appears the first time
        // ever.
        if(date != KvStore.getPrimaryStore().getString(firstShowKey)){
            // Posting delays showTip until after layout, so the anchor reports a real width and
            // height.
            view?.post {
                view?.let {
                    showTip(it)
                }
            }
            // The date is saved right away rather than when the tip appears, which marks the day
            // as used even if the posted call never runs.
            KvStore.getPrimaryStore().putString(firstShowKey, date)
        }
    }
}
