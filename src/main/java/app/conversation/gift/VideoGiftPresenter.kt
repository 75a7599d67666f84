/*
 * Plays gift animations for a video conversation and sends one-tap quick gifts. Played state is a
 * per-message boolean in the primary KvStore, set when showGiftIfNeeded handles a message and, on
 * first show, for the whole history by MarkHistoryPlayedAction. Later messages each go to
 * showGiftIfNeeded, which prepares the effect and hands it to the host panel.
 */
package app.conversation.gift

import app.log2.Log2
import storage.kv.KvStore
import app.network.init.HttpInitializer
import app.gift.effect.GiftEffectHelper
import gift.panel.model.PanelStyle
import app.gift.core.view.panel.model.enums.SceneType
import app.msg.MsgManager
import com.obdavex.business.gift.view.panel.bean.GiftSendBean
import com.garsavo.database.AppDatabase
import com.garsavo.msg.bean.ConversationBean
import com.garsavo.msg.bean.MsgBeanImpl
import com.garsavo.msg.bean.QuickGift
import com.daltavia.core.common.bean.gift.GiftSend

/**
 *
 * 视频聊天室礼物相关子View
 */
internal class VideoGiftPresenter(
    private var conversation: ConversationBean?,
    private val host: GiftPanelHost?,
    private val sender: GiftSender?,
) : GiftEffectView {

    private val TAG = "VideoGiftView"

    /**
     * Cleared by the first showEffects call that passes the guard.
     */
    private var firstShow = true

    override fun showEffects(pendingList: ArrayList<MsgBeanImpl>?) {
        Log2.debug(TAG, "showEffect:: ")
        // A null list passes this guard and is treated as empty.
        if (conversation == null || pendingList != null && pendingList.isEmpty()) return
        // 当前显示的第一条数据如果是礼物模型需要UI播放动画
        if (firstShow) {
            // First show considers only the first displayable message, then flags every gift in
            // history so none animates later.
            showGiftIfNeeded(pickDisplayMessage(pendingList), true)
            markAllHistoryPlayed(conversation?.id)
            firstShow = false
        } else {
            pendingList.orEmpty().forEach { bean ->
                showGiftIfNeeded(bean, false)
            }
        }
    }

    /**
     * 发送快捷礼物
     */
    override fun sendQuickGift(quickGift: QuickGift?, callback: ((Boolean) -> Unit)?) {
        MsgManager.logger.info(TAG, "sendQuickGift:: gift=$quickGift")
        // A missing or non-numeric id becomes 0 and returns without calling back; "7" sends gift 7
        // once.
        val sourceId = quickGift?.id?.toIntOrNull() ?: 0
        if (sourceId <= 0) return
        val id = quickGift?.id?.toInt()
        val data = GiftSendBean(
            gift_id = id ?: 0,
            count = 1,
            scene_type = SceneType.CONVERSATION.value,
            scene_id = conversation?.id,
            category = PanelStyle.CLASSIC.value,
            target_id = conversation?.user_id
        )
        sender?.sendGift(data) { isSuccess, product, error, sendData ->
            if (isSuccess) {
                MsgManager.logger.info(TAG, "sendQuickGift:: send success")
            } else {
                MsgManager.logger.info(
                    TAG,
                    "sendQuickGift:: send fail code=$product, msg=$error "
                )
            }
            // Only the success flag reaches the caller.
            callback?.invoke(isSuccess)
        }
    }

    /**
     * 连接数据解析礼物发送逻辑
     */
    private fun showGiftIfNeeded(bean: MsgBeanImpl?, force: Boolean = false) {
        // Stops without a conversation, a message, or when the message is already flagged as
        // played.
        if (conversation == null) return
        if (bean == null) return
        // 如果该消息礼物已经播放将不在播放
        if (KvStore.getPrimaryStore().getBoolean(
                "msg_${bean.msgId}_gift_showed",
                false
            )
        ) {
            return
        }
        // Only consume records with a self member id go on.
        if ("ConsumeRecordDef" != bean.msgType) return
        val consumeRecord = bean.consumeRecord ?: return
        if (null == bean.selfMemberId) return
        val giftSend = GiftEffectHelper.prepareEffect(consumeRecord)
        //记录已经播放过动画
        KvStore.getPrimaryStore().putBoolean("msg_${bean.msgId}_gift_showed", true)
        // 礼物价格大于等于指定宫格可以添加到可显示队列，如果资源已准备就绪，则可直接播放动画
        val price: Int? = giftSend?.gift?.price
        // The flag is already written, so a filtered gift is never retried. Shown when price is 10
        // or more, or 0 to 9 with resources ready: 12 always, 5 only if ready, -1 or null never.
        if ((price ?: 0) >= 10 || isPriceAbove(
                giftSend,
                10
            )
        ) {
            host?.getPanel()?.show(giftSend)
        }
    }

    /**
     * First message that is neither HintDef nor ControlCommandMsgDef, else null.
     */
    private fun pickDisplayMessage(pendingList: List<MsgBeanImpl>?): MsgBeanImpl? {
        pendingList.orEmpty().forEach { bean ->
            if ("HintDef" != bean.msgType && "ControlCommandMsgDef" != bean.msgType) {
                return bean
            }
        }
        return null
    }

    /**
     * 判断礼物价格低于指定价格且礼物资源已就绪
     * @param gift       礼物信息
     * @param priceLimit 价格
     *
     * @return 礼物价格在 [0, priceLimit) 内且资源已就绪
     */
    private fun isPriceAbove(gift: GiftSend?, priceLimit: Int): Boolean {
        val price = gift?.gift?.price
        var checkFetchPrice = false
        if (price != null) {
            // With priceLimit 10, prices 0 to 9 match; 10 and -1 do not.
            checkFetchPrice = (0 until priceLimit).contains(price)
        }
        // The resource check only runs for in-range prices, keyed by the gift id as a string.
        return checkFetchPrice && HttpInitializer.giftResService().isResReady(
            gift?.gift?.id.toString()
        ) == true
    }

    // 标记会话中所有礼物消息为已经播放
    fun markAllHistoryPlayed(conversationId: String?) {
        Log2.debug(TAG, "setAllHistoryGiftMsgPlayed:: conversationId=$conversationId")
        AppDatabase.execute(MarkHistoryPlayedAction(conversationId))
    }

    /**
     * Runs through AppDatabase.execute and flags every unflagged ConsumeRecordDef message in the
     * conversation.
     */
    class MarkHistoryPlayedAction(private val conversationId: String?) :
        (AppDatabase) -> Unit {
        override fun invoke(db: AppDatabase) {
            markPlayed(db)
        }

        fun markPlayed(db: AppDatabase) {
            db.msgDao().getMessagesByConversation(conversationId).orEmpty().forEach { bean ->
                if (!KvStore.getPrimaryStore()
                        .getBoolean("msg_${bean.id}_gift_showed", false)
                ) {
                    if ("ConsumeRecordDef" == bean.meta_type) { //记录该礼物消息已经播放
                        KvStore.getPrimaryStore().putBoolean("msg_${bean.id}_gift_showed", true)
                    }
                }
            }
        }
    }


}
