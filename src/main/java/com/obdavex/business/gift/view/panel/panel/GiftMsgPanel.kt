/*
 * Conversation-page gift panel built on GiftBasePanel with the gift_panel layout, exposing its
 * views to the base class through overridden properties. bindView creates the view binding and
 * must run before buyRoseBtn, roseAmountView or subGiftPanels is read, because the binding getter
 * throws while it is null. Only the classic sub-panel is offered; tabs, red dots and tab popups
 * are empty maps. Member display goes through a GiftMemberPanelController, whose memberPanel has
 * to be supplied by setMemberPanel because this class never assigns one itself.
 */
package com.obdavex.business.gift.view.panel.panel

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.obdavex.business.gift.common.panel.IGiftSubPanel
import com.obdavex.business.gift.view.panel.R
import com.obdavex.business.gift.view.panel.databinding.GiftPanelBinding
import com.daltavia.core.common.bean.member.Member
import app.gift.common.GiftConstants
import app.gift.member2.GiftMemberPanelController
import gift.panel.GiftPanel
import gift.panel.GiftPanelExtended
import gift.panel.MemberPanel
import gift.panel.model.PageSource
import gift.panel.model.PanelStyle

class GiftMsgPanel : GiftBasePanel(R.layout.gift_panel), GiftPanelExtended {

    private val memberPanelController = GiftMemberPanelController()

    private val TAG = GiftMsgPanel::class.java.simpleName
    /**
     * The default config marks the panel type as CONVERSATION. Assigning a new config replaces
     * that setting along with everything else.
     */
    override var mConfig: GiftPanel.PanelConfig = GiftPanel.PanelConfig().apply {
        panelType = PageSource.CONVERSATION
    }

    private var viewBinding: GiftPanelBinding? = null
    private val binding get() = checkNotNull(viewBinding)

    override fun bindView(rootView: View, savedInstanceState: Bundle?) {
        viewBinding = GiftPanelBinding.bind(rootView)

        initListener()
    }


    override val buyRoseBtn: View get() {

        return binding.buyRoseText
    }

    override val roseAmountView: TextView get() {
        return binding.giftAmountText // 获取余额
    }

    /**
     * A new single-entry map is built on every read, so it always points at the current binding's
     * classic view.
     */
    override val subGiftPanels: Map<PanelStyle, IGiftSubPanel> get() = linkedMapOf(
        PanelStyle.CLASSIC to binding.subPanelClassicView
    )

    override val subGiftPanelTabs: Map<PanelStyle, View> get() = linkedMapOf()
    override val subGiftPanelRedDots: Map<PanelStyle, View> get() = linkedMapOf()

    override val subGiftPanelTabPopus: Map<PanelStyle, View> get() = linkedMapOf()


    override fun initializeView() {
        super.initializeView()
    }

    private fun initListener() {

    }


    override fun showMemberPanel() {
        GiftConstants.logger.info(TAG, "showMemberPanel:: ")
        // Passes the base class's targetMember to the generic overload, which hands it to the
        // controller.
        showMemberPanel(targetMember)
    }

    fun hideMemberPanel() {
        memberPanelController.hide()
    }

    fun setMemberPanel(memberPanel: MemberPanel?) {
        // A null value is stored as given, so whatever the controller does next works with no
        // panel.
        memberPanelController.memberPanel = memberPanel
    }

    fun setMemberPanelType(type: PageSource) {
        memberPanelController.bindPanelEvent(type)
    }

    fun <T : Member> showMemberPanel(member: T?) {
        memberPanelController.showMember(member)
    }


}
