/*
 * Hosts a bottom-sheet gift panel fragment that switches between gift sub-panels by style, keeping
 * each style's panel, tab, popup label and red dot in step with curSubGiftMode. A caller passes
 * settings through setConfig, then getFragment stores the send target and scene data and picks the
 * starting style. When the view is created, bindView runs first and initializeView then refreshes
 * the presenter, applies the style, shows the chosen sub-panel and wires the click listeners. Gift
 * taps from sub-panels pass through the optional send filter before GiftSendPresenter sends them,
 * and recharge actions route to pay screens by config.rechargeType.
 */
package com.obdavex.business.gift.view.panel.panel

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import storage.kv.KvStore
import app.util.android.isActivityAlive
import app.common.model.verify.RoomType
import app.router.Router
import app.gift.common.GiftConstants
import gift.panel.GiftPanel
import gift.panel.model.AppBrand
import gift.panel.model.PageSource
import gift.panel.model.PanelModeMapper
import gift.panel.model.PanelStyle
import app.gift.core.view.panel.model.enums.SceneType
import gift.panel.data.GiftRepository
import app.gift.member2.GiftMemberRepository
import app.gift.panel.send.GiftPanelPresenter
import app.gift.panel.send.GiftPanelView
import app.gift.panel.send.GiftSendPresenter
import app.gift.panel.send.GiftSendView
import app.gift.panel.send.GiftSender
import app.gift.track2.GiftTracker
import com.obdavex.business.gift.common.panel.IGiftSubPanel
import com.obdavex.business.gift.view.panel.R
import com.obdavex.business.gift.view.panel.view.GiftHintDialog
import com.daltavia.core.common.bean.gift.Gift
import com.daltavia.core.common.bean.member.Member

/**
 * Subclasses supply the layout and the abstract view maps; any map or view may be null, and every
 * use here is null-guarded, so a missing entry silently does nothing.
 */
abstract class GiftBasePanel(@LayoutRes layoutId: Int) : Fragment(layoutId), GiftPanel, GiftPanelView {
    private val TAG = GiftBasePanel::class.java.simpleName

    /**
     * Kept so showGiftPayDialog can skip opening a second dialog while this one is still showing.
     */
    private var mDialog: GiftHintDialog? = null

    /**
     * 礼物赠送的监听者
     */
    override var mListener: GiftPanel.GiftSendListener? = null

    /**
     * 控制礼物是否可以发送
     */
    private var sendEnable: GiftPanel.GiftFilter? = null

    /**
     * 送礼对象
     */
    override var targetMember: Member? = null

    /**
     * 送礼场景
     */
    override var sceneType: SceneType? = null

    override var targetSource: AppBrand? = null

    override var sensorSceneType: String? = null

    override var referEvent: String? = null
    override var sceneId: String? = null

    /**
     * Both presenters are built during construction with this fragment as their view, so they
     * exist before any view is created; subclasses may override or null them.
     */
    open var mGiftPresenter: GiftSendView? = GiftPanelPresenter(this, GiftRepository, GiftMemberRepository())
    open var mGiftSendPresenter: GiftSender? = GiftSendPresenter(this, GiftRepository)
    open var mConfig: GiftPanel.PanelConfig = GiftPanel.PanelConfig()

    /**
     * The setter pushes each new value to roseAmountView, but before bindView has run that view
     * may be null and the text stays unchanged.
     */
    override var roseCounts: Long = 0
        set(value) {
            field = value
            setRoseCount()
        }

    override var curSubGiftMode: PanelStyle = PanelStyle.CLASSIC

    abstract fun bindView(view: View, savedInstanceState: Bundle?)

    abstract override fun showMemberPanel()

    abstract val buyRoseBtn: View?
    abstract val roseAmountView: TextView?
    abstract val subGiftPanels: Map<PanelStyle, IGiftSubPanel>?
    abstract val subGiftPanelTabs: Map<PanelStyle, View>?
    abstract val subGiftPanelTabPopus: Map<PanelStyle, View>?
    abstract val subGiftPanelRedDots: Map<PanelStyle, View>?

    private val subPanelListener = object : IGiftSubPanel.Listener {

        // A null gift or a filter that returns false drops the tap; otherwise one unit is sent
        // along with the sub-panel of the current style.
        override fun <Gift : com.daltavia.core.common.bean.gift.Gift> onGiftSend(gift: Gift?, position: Int) {
            if (gift == null) {
                return
            }

            // 是否允许发送
            sendEnable?.apply {
                if (this.filter(gift).not()) return
            }

            mGiftSendPresenter?.sendGift(
                context,
                gift,
                position,
                1,
                subGiftPanels?.get(curSubGiftMode)
            )
        }

        // A recharge tap inside a sub-panel only refreshes panel data; it does not open a pay
        // screen.
        override fun onRechargeClick(view: View) {
            mGiftPresenter?.refreshPanel(true)
        }
    }

    /**
     * Must run after bindView, since it reads the abstract view maps; initializeView calls it once
     * per view creation.
     */
    private fun initListeners() {
        // Tapping the root view closes the panel.
        view?.setOnClickListener { hide() }

        subGiftPanels?.forEach { (mode, panel) ->
            panel.setListener(subPanelListener)
        }

        subGiftPanelTabs?.forEach { (mode, tab) ->
            tab.setOnClickListener {
                // Re-tapping the active tab is ignored, so show and tab-change events are tracked
                // only on a real switch.
                if (curSubGiftMode == mode) return@setOnClickListener
                GiftTracker.trackPanelShow(mode, sceneId)
                changeSubPanelAndTab(mode)
                GiftTracker.trackTabChange(mode, targetMember)
            }
        }

        buyRoseBtn?.setOnClickListener {

            // The pay scene is tagged with event gift_pannel before buyRose opens the pay screen
            // and the panel hides itself.
            val router = Router.createRoute("/pay/sensors_scene/update")
            router.addParameter("event", "gift_pannel")
            router.build()

            buyRose()
            hide()
            GiftTracker.trackChargeClick()
        }
    }

    private fun setRoseCount() {
        GiftConstants.logger.info(TAG, "setRoseCount:: mCurrRoseCounts=$roseCounts")
        roseAmountView?.text = roseCounts.toString()
    }

    /**
     * Fills in defaults when the config leaves them unset: MaskedParty for panel type and VERTICAL
     * for orientation.
     */
    private fun setSubPanelStyle() {
        subGiftPanels?.forEach { (mode, panel) ->
            panel.mPanelType = mConfig.panelType ?: PageSource.MaskedParty
            panel.mOrientation = mConfig.orientation ?: IGiftSubPanel.Orientation.VERTICAL
        }
    }

    private fun setTabSelect(view: View?, select: Boolean) {
        (view as? TextView)?.apply {
            typeface = if (select) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            this.isSelected = select
        }
    }

    /**
     * Switches to the current style, forces a data refresh and tracks a panel show for that style.
     */
    private fun showSubPanel() {
        changeSubPanelAndTab(curSubGiftMode)
        mGiftPresenter?.refreshPanel(true)
        GiftTracker.trackPanelShow(curSubGiftMode, sceneId)
    }

    /**
     * A rechargeType of 0 opens the coin purchase page, 1 opens the half-screen console with room
     * mode and conversation id, and any other value does nothing.
     */
    override fun buyRose() {
        GiftConstants.logger.debug(TAG, "buyRose :: rechargeType = ${config.rechargeType}")

        if (config.rechargeType == 0) {
            Router.launch("/pay/buy_coin")

        } else if (config.rechargeType == 1) {
            Router.launchWith("/pay/halfconsole", "mode" to config.roomMode, "conversation_id" to config.conversationId)
        }
    }

    /**
     * Shows exactly the panel whose key equals giftMode and hides all others, re-setting the
     * shared listener on each; the tabs get matching bold and selected state.
     */
    open fun changeSubPanelAndTab(giftMode: PanelStyle) {
        GiftConstants.logger.info(TAG, "changeSubPanelAndTab:: giftMode=${giftMode.value}")
        curSubGiftMode = giftMode
        subGiftPanels?.forEach { (mode, panel) ->
            if (mode == curSubGiftMode) panel.show() else panel.hide()
            panel.setListener(subPanelListener)
        }

        subGiftPanelTabs?.forEach { (mode, tab) ->
            if (curSubGiftMode == mode) setTabSelect(tab, true) else setTabSelect(tab, false)
        }
    }

    override val config: GiftPanel.PanelConfig
        get() = mConfig

    /**
     * Only id, nickname and avatar_url are copied into a new Member, so later changes to the
     * caller's object are not seen. With no view yet, the refresh is left to onViewCreated through
     * initializeView.
     */
    override fun getFragment(member: Member?, sceneId: String?, sceneType: SceneType?, targetSource: AppBrand?, sensorSceneType: String?, referEvent: String?): Fragment {
        GiftConstants.logger.info(TAG, "getFragment:: config = ${GiftConstants.gson.toJson(mConfig)}")

        // 拷贝一份 member
        targetMember = Member().also {
            it.id = member?.id
            it.nickname = member?.nickname
            it.avatar_url = member?.avatar_url
        }
        this.sceneType = sceneType
        this.targetSource = targetSource
        this.sensorSceneType = sensorSceneType
        this.sceneId = sceneId
        this.referEvent = referEvent

        // Every call resets the style to config.firstMode, or to CLASSIC when that is unset.
        curSubGiftMode = mConfig.firstMode ?: PanelStyle.CLASSIC

        if (view != null) {
            mGiftPresenter?.showMemberPanel(member?.id)
            changeSubPanelAndTab(curSubGiftMode)
            showSubPanel()
        }

        return this
    }

    fun getRoomModel(): RoomType {
        val notInRoom = mConfig.notInRoom
        // A null panelType is passed to the mapper as an empty page name.
        val panelTypeName = mConfig.panelType?.pageName ?: ""
        val roomMode = mConfig.roomMode
        return PanelModeMapper.resolve(notInRoom, panelTypeName, roomMode)
    }

    override fun hide() {
        // Does nothing when the fragment has no manager; otherwise it hides with a slide-out
        // animation instead of removing the fragment.
        val transaction = fragmentManager?.beginTransaction()
        transaction?.apply {
            setCustomAnimations(R.anim.gift_bottom_translate_in, R.anim.gift_bottom_translate_out)
            hide(this@GiftBasePanel)
        }?.commit()
    }

    open fun initializeView() {
        mGiftPresenter?.showMemberPanel(targetMember?.id)
        setSubPanelStyle()
        showSubPanel()
        initListeners()
    }

    override fun isShowing(): Boolean {
        // An added fragment counts as showing until it is hidden, even before its view exists.
        return isAdded && !isHidden
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        GiftConstants.logger.debug(TAG, "onViewCreated()")
        // bindView must come first so the abstract views and maps are ready for initializeView.
        bindView(view, savedInstanceState)
        initializeView()
    }

    /**
     * Merges into mConfig: nullable fields are copied only when non-null, so earlier values
     * survive, while notInRoom, roomMode and rechargeType are always overwritten.
     */
    open fun setConfig(config: GiftPanel.PanelConfig) {

        config.firstMode?.apply {
            mConfig.firstMode = this
        }

        mConfig.notInRoom = config.notInRoom
        config.panelType?.apply {
            mConfig.panelType = this
        }
        config.recomId?.apply {
            mConfig.recomId = this
        }

        mConfig.roomMode = config.roomMode

        config.presenterId?.apply {
            mConfig.presenterId = this
        }

        mConfig.notInRoom = config.notInRoom

        config.orientation?.apply {
            mConfig.orientation = this
        }

        mConfig.rechargeType = config.rechargeType  // 充值类型

        config.conversationId?.apply {
            mConfig.conversationId = this
        }

        GiftConstants.logger.debug(TAG, "setConfig :: rechargeType = ${mConfig.rechargeType}" + ", conversationId = ${mConfig.conversationId}")

    }

    /**
     * The orientation is pushed straight to the sub-panels and not stored in mConfig, so a later
     * setSubPanelStyle on view creation reapplies mConfig.orientation.
     */
    override fun setOrientation(orientation: IGiftSubPanel.Orientation) {
        subGiftPanels?.forEach { (mode, panel) ->
            panel.mOrientation = orientation
        }
    }

    /**
     * 管理礼物可发送性
     */
    open fun setSendGiftEnable(enable: GiftPanel.GiftFilter?) {
        sendEnable = enable
    }

    override fun setSendListener(listener: GiftPanel.GiftSendListener) {
        mListener = listener
    }

    override fun setSubPanelData(mode: PanelStyle?, list: List<Gift>?) {
        // An unknown or null mode, or a missing panel map, makes this a no-op.
        subGiftPanels?.get(mode)?.setData(list)
    }

    override fun showGiftPayDialog(roseCount: Int, callback: () -> Unit) {
        GiftConstants.logger.info(TAG, "showDialog:: ")
        // Skips when a dialog is already up or the host activity is no longer alive; in that case
        // the callback is not run.
        if (mDialog?.isShowing == true || isActivityAlive(activity).not()) {
            return
        }

        mDialog = GiftHintDialog(requireActivity(), SpendConfirmListener(callback))
        val content = getString(R.string.gift_hint_dialog_content, roseCount)
        // The dialog is keyed by hintKey, the same key SpendConfirmListener writes the
        // don't-remind choice under.
        val result = mDialog?.showSpendRosesDialog(content, true, GiftHintDialog.hintKey)

        // When showSpendRosesDialog does not return true, the callback runs at once without
        // waiting for any user choice.
        if (result != true) {
            callback?.invoke()
        }
    }

    override fun showNoCoinDialog() {

        // Tags the pay scene with event gift_consume before opening the no-coin dialog route.
        val router = Router.createRoute("/pay/sensors_scene/update")
        router.addParameter("event", "gift_consume")
        router.build()

        Router.launch("/pay/no_coin_dialog")
    }

    /**
     * Both popup labels are hidden first, so at most one is visible; only CLASSIC and AVATAR have
     * labels, and any other mode just leaves both hidden.
     */
    open fun showPopupNew(mode: PanelStyle, type: String?, isShow: Boolean) {
        val tvClassic: View? = subGiftPanelTabPopus?.get(PanelStyle.CLASSIC)
        val tvAvatar: View? = subGiftPanelTabPopus?.get(PanelStyle.AVATAR)

        tvClassic?.visibility = View.GONE
        tvAvatar?.visibility = View.GONE
        if (isShow) {
            when (mode) {
                PanelStyle.CLASSIC -> {
                    (tvClassic as? TextView)?.text = type
                    tvClassic?.visibility = View.VISIBLE
                }
                PanelStyle.AVATAR -> {
                    (tvAvatar as? TextView)?.text = type
                    tvAvatar?.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }
    }

    open fun showRedDot(mode: PanelStyle?, show: Boolean) {
        GiftConstants.logger.info(TAG, "showRedDot:: giftMode=${mode?.value} show=$show")
        // A mode with no red-dot view in the map is ignored.
        val view = subGiftPanelRedDots?.get(mode)
        view?.visibility = if (show) View.VISIBLE else View.GONE
    }

    open fun showSubTab(mode: PanelStyle?, show: Boolean) {
        subGiftPanelTabs?.get(mode)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Starts from a fresh default config, so under the merge rules in setConfig only the fields
     * the block sets to non-null values, plus the three always-copied ones, change mConfig.
     */
    override fun setConfig(block: GiftPanel.PanelConfig.() -> Unit) {
        val config = GiftPanel.PanelConfig().apply(block)
        setConfig(config)
    }

    /**
     * A negative answer stores the don't-remind flag under hintKey and then runs the callback; a
     * positive answer only delegates to the interface default.
     */
    class SpendConfirmListener(private val callback: (() -> Unit)?) : GiftHintDialog.HintCallback {

        override fun onPositive(dontRemind: Boolean) {
            super.onPositive(dontRemind)
        }

        override fun onNegative(dontRemind: Boolean) {
            KvStore.getPrimaryStore().putBoolean(GiftHintDialog.hintKey, dontRemind)
            callback?.invoke()
        }
    }

}
