/*
 * Declares what the gift presenter reads from the panel and asks of it: config, listener, scene
 * and target data, the rose balance it reads and lowers, and the dialogs and panels it opens.
 */
package app.gift.panel.send

import com.obdavex.business.gift.common.panel.IGiftSubPanel
import com.daltavia.core.common.bean.gift.Gift
import com.daltavia.core.common.bean.member.Member
import gift.panel.GiftPanel
import gift.panel.model.AppBrand
import gift.panel.model.PanelStyle
import app.gift.core.view.panel.model.enums.SceneType

//礼物面板对外展示的接口，隐藏内部对这些view的操作
interface GiftPanelView {
    val config: GiftPanel.PanelConfig?
    val mListener: GiftPanel.GiftSendListener?
    fun showGiftPayDialog(amount: Int, onPaySuccess: () -> Unit)
    fun hide()
    /**
     * The presenter shows this when the gift's total price is above roseCounts, then calls hide().
     */
    fun showNoCoinDialog()

    val sceneType: SceneType?

    val sceneId: String?
    val targetSource: AppBrand?
    var targetMember: Member?
    var roseCounts: Long

    fun buyRose()
    val referEvent: String?
    fun showMemberPanel()
    fun setSubPanelData(panelType: PanelStyle?, gifts: List<Gift>?)

    val sensorSceneType: String?
    val curSubGiftMode: PanelStyle
    fun setOrientation(orientation: IGiftSubPanel.Orientation)
}
