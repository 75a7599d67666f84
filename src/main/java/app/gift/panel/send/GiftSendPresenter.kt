/*
 * Runs a gift send from the panel: sendGift stores the gift, position, count and sub-panel in
 * fields, and checkAndSend routes to the VIP page, the no-coin dialog or a pay dialog. After
 * payment succeeds, consumeGifts blocks sending to the current member, then dispatchByType passes
 * the scene and mode values to sendGiftByApi, which copies the fields and calls the repository.
 * Its success callback runs onSendSuccess, which lowers the balance, notifies the listener,
 * animates the item and tracks the send. Steps that need the view skip their work when it is null.
 */
package app.gift.panel.send

import android.content.Context
import com.obdavex.business.gift.common.panel.IGiftSubPanel
import com.obdavex.business.gift.view.panel.R
import com.obdavex.business.gift.view.panel.bean.GiftSendBean
import com.daltavia.core.common.bean.gift.Gift
import com.daltavia.core.common.bean.gift.GiftSend
import app.gift.apm.GiftApmTracker
import app.gift.common.GiftConstants
import app.gift.track2.GiftTracker
import app.member.MemberManager
import common.ui.ToastUtils
import app.router.Router
import gift.panel.data.GiftRepository
import storage.kv.KvStore
import java.util.UUID

internal class GiftSendPresenter(private  var view: GiftPanelView?,
                        private  val sendRepo: GiftRepository?
) : GiftSender {
    private val TAG = GiftSendPresenter::class.java.simpleName
    private var count: Int = 1
    /**
     * Set only in sendGift, which assigns it before checkAndSend, the sole path into the methods
     * that read it.
     */
    private lateinit var mGift: Gift
    private var position: Int = 0
    private var subPanel: IGiftSubPanel?=null
    override fun <T: Gift> sendGift(
        context: Context?,
        gift: T?,
        position: Int,
        count: Int,
        subPanel: IGiftSubPanel?
    ) {
        UUID.randomUUID().toString()
        GiftConstants.logger.info(TAG, "sendGift:: ")
        // A null gift leaves every field as it was and starts nothing.
        if (gift == null){
            return
        }
        // Each call overwrites these fields; a successful request sets its own values back for the
        // length of its success steps.
        this.mGift = gift
        this.position = position
        this.subPanel = subPanel
        this.count = count
        checkAndSend()
    }


    private fun consumeGifts() {
        GiftConstants.logger.info(TAG, "apiConsumeGifts:: ")
        val targetId = view?.targetMember?.id
        // Kotlin's == treats two nulls as equal, so a missing target id with no current member
        // also shows this toast and sends nothing.
        if (targetId == MemberManager.memberStore.getCurrentMember()?.id) {
            ToastUtils.show(R.string.gift_send_error_cannot_send_me)
            return
        }

        dispatchByType()
    }



    private fun checkAndSend() {
        GiftConstants.logger.info(TAG, "checkAndSend:: ")
        // Writes the count into the gift object itself; sendGiftByApi later sends cur.count from
        // it.
        mGift.count = count
        // 礼物本身判断
        // VIP 礼物未开通 VIP
        val member = MemberManager.memberStore.getCurrentMember()
        // A null member makes member?.vip null, which is not false, so such a send goes on to the
        // balance check.
        if (mGift.desc?.contains("vip", true) == true && member?.vip == false) {
            GiftConstants.logger.info(TAG, "checkAndSend:: to vip page")
            gotoPay()
        } else {
            // 玫瑰数量
            val totalPrice = mGift.price * mGift.count
            val roseCount = view?.roseCounts ?: 0L
            // Example: price 30 and count 4 give 120, above a balance of 100, so the no-coin
            // dialog shows. A total equal to the balance goes on to the pay dialog.
            if (totalPrice > roseCount) {
                view?.showNoCoinDialog()
                view?.hide()
                GiftConstants.logger.info(TAG, "checkAndSend:: to pay page")
            } else {
                GiftConstants.logger.info(TAG, "checkAndSend:: to showDialog")
                showPayDialog()
            }
        }
    }

    private fun dispatchByType() {
        GiftConstants.logger.info(TAG, "dealGiftByType:: ")
        view?.let {
            // The scene type value becomes panelType and the sub-panel mode value becomes
            // boxCategory in the request.
            sendGiftByApi(it.sceneType?.value, it.curSubGiftMode.value)
        }
    }

    private fun reportGiftToListener(gift: Gift) {
        view?.mListener?.onGiftClicked(gift)
    }

    /**
     * Reached for a VIP gift when the member is not VIP; it shows a toast, navigates, then asks
     * the view to buy roses.
     */
    private fun gotoPay() {
        GiftConstants.logger.info(TAG, "gotoPay:: 玫瑰数不足去支付页")
        ToastUtils.show(R.string.gift_no_roses)
        Router.navigate2("/pay/bug_rose_dialog")
        view?.buyRose()

    }



    private fun sendGiftByApi(panelType: String?, boxCategory: String?) {
        val giftPanelView = view
        // Copies taken here are what this request sends and reports, even if another sendGift
        // changes the fields before the reply.
        val cur = mGift
        val curPosition = position
        val curCount = count
        val curSubPanel = subPanel
        // Without a target there is no request; only the toast and an error event with no target
        // id.
        if (giftPanelView?.targetMember == null) {
            GiftConstants.logger.info(TAG, "sendGiftByApi:: targetMember == null")
            ToastUtils.show(R.string.gift_send_error_no_target_member)
            GiftApmTracker.reportGiftEvent(
                "/gift/panel/send/error",
                cur,
                null,
                panelType,
                boxCategory,
                giftPanelView?.sceneId.toString(),
                this::class.java.simpleName,
                giftPanelView?.config?.recomId.toString(),
                giftPanelView?.config?.panelType?.pageName.toString(),
                "targetMember == null"
            )
            return
        }

        val id = giftPanelView.targetMember?.id
        GiftConstants.logger.info(
            TAG,
            "sendGift:: gift_id = ${cur.id}, target_id= $id , panelType= $panelType, count = ${cur.count},boxCategory = $boxCategory, sceneId = ${giftPanelView.sceneId} "
        )

        // The listener hears of the send before the request, whatever its outcome.
        giftPanelView.mListener?.onGiftSent(cur,giftPanelView.targetMember!!)

        // API 请求
        sendRepo?.sendGift(GiftSendBean(cur.id,
            giftPanelView.targetSource,
            cur.count,
            panelType,
            giftPanelView.sceneId,
            boxCategory,
            id
        )){ success: Boolean, message:String?, code:String?, giftSend:GiftSend?->
            if (success){
                // Runs the success steps with the gift, position and count of this request, then
                // puts back the values of the latest sendGift.
                val latestGift = mGift
                val latestPosition = position
                val latestCount = count
                val latestSubPanel = subPanel
                mGift = cur
                position = curPosition
                count = curCount
                subPanel = curSubPanel
                // onSendSuccess reads mGift, position, count and subPanel from the fields, which
                // is why this request's copies are swapped in around the call.
                onSendSuccess(giftSend)
                mGift = latestGift
                position = latestPosition
                count = latestCount
                subPanel = latestSubPanel
                // Reads view at callback time, so the reported target id is the current target and
                // can differ from the one sent.
                GiftApmTracker.reportGiftEvent(
                    "/gift/panel/send/success",
                    cur,
                    view?.targetMember?.id,
                    panelType,
                    boxCategory,
                    view?.sceneId.toString(),
                    this::class.java.simpleName,
                    view?.config?.recomId.toString(),
                    view?.config?.panelType?.pageName.toString())
            }else{
                // On failure the listener gets onGiftClicked with this request's gift, then an
                // error event carries the server's code and message.
                reportGiftToListener(cur)
                GiftApmTracker.reportGiftEvent(
                    "/gift/panel/send/error",
                    cur,
                    view?.targetMember?.id,
                    panelType,
                    boxCategory,
                    view?.sceneId.toString(),
                    this::class.java.simpleName,
                    view?.config?.recomId.toString(),
                    view?.config?.panelType?.pageName.toString(),
                    code,
                    message
                )
            }
        }
    }

    private fun showPayDialog() {
        GiftConstants.logger.info(TAG, "showDialog:: ")
        view?.let {
            // The amount uses the count stored by sendGift; consumeGifts runs only on pay success
            // and sends what the fields hold at that moment.
            it.showGiftPayDialog(mGift.price * count) {
                // 支付成功，继续消费事件
                consumeGifts()
            }
        }
    }



    private fun onSendSuccess(giftSend: GiftSend?) {
        GiftConstants.logger.info(TAG, "success:: ")

        // Set to true on every success, with or without a send record.
        KvStore.getPrimaryStore().putBoolean("single_rose_effect_stop", true)
        GiftConstants.logger.info(TAG, "success::  record = ${GiftConstants.gson.toJson(giftSend)}")

        // The balance and the result listener change only when a record comes back; the animation
        // and tracking below run either way.
        if (giftSend != null) {
            val counts = view?.roseCounts
            // Deducts the unit price times count; a negative price counts as 0.
            // Example: balance 100, price 30 and count 1 leaves 70.
            val price = if (mGift.price < 0) 0 else mGift.price * count
            val remaining = if (counts != null) counts - price else 0L
            // A null balance, or one below the price, stores 0; for example balance 20 and price
            // 30 give -10, stored as 0.
            view?.roseCounts = if (remaining >= 0L) remaining else 0L
            // A record without a member id passes an empty string.
            view?.mListener?.onGiftSendResult(giftSend,giftSend.member?.member_id ?: "")
        }

        // 播放礼物动画
        val duration = when (mGift.id) {
            // These listed ids get 7000 ms; others get 5000 ms above price 199 and 3000 ms
            // otherwise, so price 200 gives 5000 and price 199 gives 3000.
            8,21,49,87,88,89-> 7000
            else -> {
                if (mGift.price > 199) 5000 else 3000
            }
        }
        // Uses the position and count of the request that succeeded.
        subPanel?.startItemAnimal(position, count,duration.toLong())

        // 神策埋点
        GiftTracker.trackConsumeSuccess(giftSend,mGift,view?.sceneId,view?.targetMember,view?.curSubGiftMode,view?.sensorSceneType,view?.referEvent)
    }
}
