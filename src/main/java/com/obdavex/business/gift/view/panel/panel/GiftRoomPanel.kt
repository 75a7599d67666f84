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
    override var mConfig: GiftPanel.PanelConfig = GiftPanel.PanelConfig().apply {
        panelType = PageSource.MaskedParty
    }

    private var viewBinding: GiftPanelRoomBinding? = null
    private val binding get() = checkNotNull(viewBinding)

    private var bannerListener: GiftBannerListener? = null

    fun setMemberListener(listener: MemberPanel.MemberCallback) {
        memberListener = listener
    }

    private var memberListener: MemberPanel.MemberCallback? = null

    override fun bindView(rootView: View, savedInstanceState: Bundle?) {
        viewBinding = GiftPanelRoomBinding.bind(rootView)
        initListener()
    }


    override fun getBuyRoseBtn(): View {

        return binding.buyRoseText
    }

    override fun buyRose() {
        Router.navigate("/pay/buy_coin")
    }

    override fun getRoseAmountView(): TextView {
        return binding.giftAmountText // 获取余额
    }

    override fun getSubGiftPanels(): Map<PanelStyle, IGiftSubPanel> = linkedMapOf(
        PanelStyle.CLASSIC to binding.giftSubPanelClassic,
        PanelStyle.AVATAR to binding.giftSubPanelAvatar
    )

    override fun getSubGiftPanelTabs(): Map<PanelStyle, View> =
        linkedMapOf(
            PanelStyle.CLASSIC to binding.giftTvClassicTab,
            PanelStyle.AVATAR to binding.giftTvAvatarTab
        )

    override fun getSubGiftPanelRedDots(): Map<PanelStyle, View> = linkedMapOf()

    override fun getSubGiftPanelTabPopus(): Map<PanelStyle, View> = linkedMapOf()


    override fun initializeView() {
        super.initializeView()
    }

    private fun initListener() {

        binding.memberPanelView.setListener(
            memberListener
        )
    }

    override fun showMemberPanel() {
        GiftConstants.logger.info(TAG, "showMemberPanel:: ")
        setMemberPanel(binding.memberPanelView)
        showMemberPanel(targetMember)
    }

    fun hideMemberPanel() {
        memberPanelController.hide()
    }

    fun setMemberPanel(memberPanel: MemberPanel?) {
        memberPanelController.setMemberPanel(memberPanel)
    }

    fun setMemberPanelType(type: PageSource) {
        memberPanelController.bindPanelEvent(type)
    }

    fun <T : Member> showMemberPanel(member: T?) {
        memberPanelController.showMember(member)
    }


}
