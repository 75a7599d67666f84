/*
 * A gift panel for a simple room that offers one classic-style gift sub-panel and no tabs, tab
 * popups, red dots, rose purchase button or rose amount view. bindView must run first, because it
 * creates the view binding that subGiftPanels reads. A flag decides whether a lack of coins opens
 * the base dialog or only shows a toast. The member-info popup calls are passed to a
 * GiftMemberPanelController, which holds the chosen MemberPanel and its page source.
 */
package com.obdavex.business.gift.view.panel.panel

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.obdavex.business.gift.common.panel.IGiftSubPanel
import com.obdavex.business.gift.view.panel.R
import com.obdavex.business.gift.view.panel.databinding.GiftPanelSimpleRoomBinding
import com.daltavia.core.common.bean.member.Member
import common.ui.ToastUtils
import app.gift.common.GiftConstants
import gift.panel.GiftBannerListener
import gift.panel.GiftPanel
import gift.panel.GiftPanelSimple
import gift.panel.MemberPanel
import gift.panel.model.PageSource
import gift.panel.model.PanelStyle
import app.gift.member2.GiftMemberPanelController

class GiftSimpleRoomPanel : GiftBasePanel(R.layout.gift_panel_simple_room), GiftPanelSimple {
    private var _binding: GiftPanelSimpleRoomBinding? = null
    /**
     * Throws NullPointerException until bindView has assigned _binding.
     */
    private val binding: GiftPanelSimpleRoomBinding get() = _binding!!

    private val TAG = GiftSimpleRoomPanel::class.java.simpleName

    private val memberController: GiftMemberPanelController = GiftMemberPanelController()
    private var enableShowNoCionDialog = true

    private var memberListener: MemberPanel.MemberCallback? = null

    private var bannerListener: GiftBannerListener? = null

    /**
     * The default config gives PageSource.CONVERSATION as the panel source.
     */
    override var mConfig: GiftPanel.PanelConfig = GiftPanel.PanelConfig().apply {
        panelType = PageSource.CONVERSATION
    }

    override fun bindView(view: View, bundle: Bundle?) {
        _binding = GiftPanelSimpleRoomBinding.bind(view)
        initListener()
    }

    /**
     * Builds a new map on each read, with only CLASSIC mapped to the simple-room sub-panel.
     */
    override val subGiftPanels: MutableMap<PanelStyle, IGiftSubPanel> get() {
        return mutableMapOf(
            PanelStyle.CLASSIC to binding.giftSubPanelSimpleRoom,
        )
    }

    /**
     * This getter and the two after it return new empty maps on each read, so this panel has no
     * tab, popup or red-dot views.
     */
    override val subGiftPanelTabs: MutableMap<PanelStyle, View> get() {
        return mutableMapOf()
    }


    override val subGiftPanelTabPopus: MutableMap<PanelStyle, View> get() {
        return mutableMapOf()
    }

    override val subGiftPanelRedDots: MutableMap<PanelStyle, View> get() {
        return mutableMapOf()
    }

    private fun initListener() {
    }

    override fun initializeView() {
        // This is set before super.initializeView() runs, so it is already in place during base
        // initialization.
        mGiftPresenter?.setCheckPanelStyle(false)
        super.initializeView()
        // Removes any click listener on the root view, when a view exists.
        view?.setOnClickListener(null)
    }

    override fun showNoCoinDialog() {
        GiftConstants.logger.debug(TAG, "showNoCoinDialog :: enableShowNoCionDialog = $enableShowNoCionDialog")
        // Defaults to true; when false, only a toast reading "insufficient coins" is shown.
        if (enableShowNoCionDialog) {
            super.showNoCoinDialog()
        } else {
            ToastUtils.show("金币不足")
        }
    }

    override val buyRoseBtn: View? get() {
        return null
    }

    override val roseAmountView: TextView? get() {
        return null
    }

    override fun setEnalbeShowNoCoinDialog(enable: Boolean) {
        this.enableShowNoCionDialog = enable
    }

    override fun buyRose() {}

    /**
     * Only logs; this panel stays visible.
     */
    override fun hide() {
        GiftConstants.logger.debug(TAG, "hide ：： fail, do not need to hide")
    }

    /**
     * 显示用户信息弹窗
     */
    override fun showMemberPanel() {
        GiftConstants.logger.info(TAG, "showMemberPanel:: ")
        // Uses the inherited targetMember, which may be null.
        showMemberPanel(targetMember)
    }

    fun <T : Member> showMemberPanel(member: T?) {
        memberController.showMember(member)
    }

    /**
     * 设置用户信息弹窗
     */
    fun setMemberPanel(memberPanel: MemberPanel?) {
        memberController.memberPanel = memberPanel
    }

    /**
     * 设置用户信息面板来源名字
     */
    fun setMemberPanelType(pageType: PageSource?) {
        // Gives the controller the page source that its member panel events use.
        memberController.bindPanelEvent(pageType)
    }

    /**
     * 隐藏用户信息弹窗
     */
    fun hideMemberPanel() {
        memberController.hide()
    }
}
