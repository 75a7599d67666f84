/*
 * Room gift panel for the MaskedParty page source, built on GiftBasePanel with the gift_panel_room
 * layout and exposing its views through overridden properties. It offers classic and avatar
 * sub-panels with matching tab views, and buying coins routes to the coin purchase page. Each
 * showMemberPanel() call sets the embedded member view as the controller's panel, then shows
 * targetMember. The member click callback is read only once, in bindView, so setMemberListener has
 * effect only if it is called before bindView.
 */
package com.obdavex.business.gift.view.panel.panel

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.obdavex.business.gift.common.panel.IGiftSubPanel
import com.obdavex.business.gift.view.panel.R
import com.obdavex.business.gift.view.panel.databinding.GiftPanelRoomBinding
import com.daltavia.core.common.bean.member.Member
import app.gift.common.GiftConstants
import app.gift.member2.GiftMemberPanelController
import app.router.Router
import gift.panel.GiftBannerListener
import gift.panel.GiftPanel
import gift.panel.MemberPanel
import gift.panel.model.PageSource
import gift.panel.model.PanelStyle

class GiftRoomPanel : GiftBasePanel(R.layout.gift_panel_room), GiftPanel {

    private val memberPanelController = GiftMemberPanelController()

    private val TAG = GiftRoomPanel::class.java.simpleName
    /**
     * The default config marks the panel type as MaskedParty. Assigning a new config replaces that
     * setting along with everything else.
     */
    override var mConfig: GiftPanel.PanelConfig = GiftPanel.PanelConfig().apply {
        panelType = PageSource.MaskedParty
    }

    private var viewBinding: GiftPanelRoomBinding? = null
    private val binding get() = checkNotNull(viewBinding)

    private var bannerListener: GiftBannerListener? = null

    fun setMemberListener(listener: MemberPanel.MemberCallback) {
        // This only updates the field. The member view received its listener in initListener
        // during bindView, so a call made after binding does not reach the view.
        memberListener = listener
    }

    private var memberListener: MemberPanel.MemberCallback? = null

    override fun bindView(rootView: View, savedInstanceState: Bundle?) {
        viewBinding = GiftPanelRoomBinding.bind(rootView)
        initListener()
    }


    override val buyRoseBtn: View get() {

        return binding.buyRoseText
    }

    override fun buyRose() {
        Router.navigate("/pay/buy_coin")
    }

    override val roseAmountView: TextView get() {
        return binding.giftAmountText // 获取余额
    }

    /**
     * Insertion order puts CLASSIC before AVATAR, and a fresh map is built from the current
     * binding on every read.
     */
    override val subGiftPanels: Map<PanelStyle, IGiftSubPanel> get() = linkedMapOf(
        PanelStyle.CLASSIC to binding.classicSubPanelView,
        PanelStyle.AVATAR to binding.avatarSubPanelView
    )

    /**
     * The keys match subGiftPanels, so each tab text pairs with the sub-panel of the same style.
     */
    override val subGiftPanelTabs: Map<PanelStyle, View> get() =
        linkedMapOf(
            PanelStyle.CLASSIC to binding.classicTabText,
            PanelStyle.AVATAR to binding.avatarTabText
        )

    override val subGiftPanelRedDots: Map<PanelStyle, View> get() = linkedMapOf()

    override val subGiftPanelTabPopus: Map<PanelStyle, View> get() = linkedMapOf()


    override fun initializeView() {
        super.initializeView()
    }

    private fun initListener() {

        // memberListener may still be null here. In that case clicks are only tracked and no
        // callback is invoked.
        binding.memberPanelView.setListener(
            memberListener
        )
    }

    override fun showMemberPanel() {
        GiftConstants.logger.info(TAG, "showMemberPanel:: ")
        // The controller is pointed back at the embedded view on every call, so any panel set from
        // outside through setMemberPanel is replaced the next time this runs.
        setMemberPanel(binding.memberPanelView)
        showMemberPanel(targetMember)
    }

    fun hideMemberPanel() {
        memberPanelController.hide()
    }

    fun setMemberPanel(memberPanel: MemberPanel?) {
        memberPanelController.memberPanel = memberPanel
    }

    fun setMemberPanelType(type: PageSource) {
        memberPanelController.bindPanelEvent(type)
    }

    fun <T : Member> showMemberPanel(member: T?) {
        memberPanelController.showMember(member)
    }


}
