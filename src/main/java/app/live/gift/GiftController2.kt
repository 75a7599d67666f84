/*
 * Connects room messages and panel requests to the gift UI. It builds a GiftPanel and a
 * GiftEffectPresenter that shares that panel. Incoming gift messages are noted in GiftFaceManager
 * if they are face gifts and then passed to the presenter; panel actions open the panel and hide
 * the keyboard.
 */
package app.live.gift

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import app.gift.face.GiftFaceManager
import app.util.android.hideKeyboard
import com.obdavex.feature.live.common.data.bean.IMCustomMsg
import com.daltavia.core.common.bean.live.VideoRoom
import live.config.LiveConfig

/**
 * 统一管理礼物面板和礼物特效的控制器
 */
class GiftController2(
    private val context: Context?,
    room: VideoRoom?,
    fragmentManager: FragmentManager
) : GiftEventListener {

    //礼物弹窗
    private var giftPanel: GiftPanelHost? = null

    //礼物特效界面
    private var giftEffectView: GiftEffectCallback? = null

    /**
     * The panel is created first because the effect presenter shows effects through the panel's
     * effect host.
     */
    init {
        giftPanel = GiftPanel(room, fragmentManager)
        giftEffectView = GiftEffectPresenter(room, giftPanel)
    }

    override fun onGiftMessage(msg: IMCustomMsg?) {
        val gift = msg?.msg_content?.gift
        //判断是否是人脸礼物并记录下来
        if (gift?.face != null && msg != null) {
            msg.msg_content?.gift?.let {
                val giftId = it.id.toString()
                LiveConfig.logger.d(TAG, "show :: giftSend :: is face gift ::  gift_id is $giftId")
                if (!GiftFaceManager.stopGiftIds.contains(giftId)) {
                    GiftFaceManager.stopGiftIds.add(giftId)
                }
            }
        }
        giftEffectView?.onGiftMessage(msg)
    }

    /**
     * 礼物面板的动作
     */
    override fun onGiftPanelAction(action: Int) {
        giftPanel?.showGiftPanel(action)
        // The keyboard is hidden only when the context is an Activity; otherwise null is passed.
        hideKeyboard(context as? Activity, null)
    }

    companion object {

        val TAG: String = GiftController2::class.java.simpleName
    }
}
