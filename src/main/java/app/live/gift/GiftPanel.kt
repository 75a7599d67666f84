/*
 * Owns the two gift fragments of a room screen. The effect fragment is attached once at
 * construction and reused by tag. The room gift panel is fetched from GiftServices, configured and
 * shown each time showGiftPanel is called. Both fragments are placed through the supplied
 * FragmentManager into their own containers.
 */
package app.live.gift

import androidx.fragment.app.FragmentManager
import app.gift.core.GiftServices
import app.gift.core.effect.GiftEffectHost
import app.live.presenter.RoomMemberHelper
import app.log2.Log2
import app.member.MemberManager
import app.util.parse.isNullish
import com.obdavex.feature.live.api.R
import com.daltavia.core.common.bean.live.VideoRoom
import com.daltavia.core.common.bean.member.Member
import common.ui.ToastUtils
import gift.panel.GiftPanelExtended
import gift.panel.model.AppBrand
import app.gift.core.view.panel.model.enums.SceneType
import gift.panel.model.PageSource
import gift.panel.model.PanelStyle

internal class GiftPanel(private var room: VideoRoom?, private val fragmentManager: FragmentManager) :
    GiftPanelHost {

    /**
     * The two tags below let existing fragments be found again in the FragmentManager instead of
     * being added twice.
     */
    private val tag = GiftPanel::class.java.simpleName

    override var giftPanel: GiftEffectHost? = null
        private set

    private var giftRoomPanel: GiftPanelExtended? = null

    private val effectPanelTag = "conversation_gift_effect_panel"

    private val roomPanelTag = "conversation_gift_room_panel"

    /**
     * Runs at construction so giftPanel is ready before GiftEffectPresenter uses it.
     */
    init {
        initEffectPanel()
    }

    override fun showGiftPanel(roomMode: Int) {
        // The recipient is the member RoomMemberHelper finds against the current member's id. If
        // none is found or its id is nullish, a toast asks the user to choose a recipient and the
        // panel is not shown.
        val member = room?.let { RoomMemberHelper.findFirstMemberNotMatching(it, MemberManager.getMemberStore().getCurrentMember().id) }
        val conversationId = room?.let { RoomMemberHelper.getMemberPairKey(it) }
        Log2.d(tag, "showGiftPanel:: 开启礼物组件面板")
        if ((member?.id).isNullish()) {
            ToastUtils.show("请选择赠送用户")
            return
        }
        configureRoomPanel(PanelStyle.CLASSIC, roomMode, conversationId)
        giftRoomPanel?.let {
            val target = Member().apply {
                id = member?.id
            }
            // roomMode 0 gives the video scene and source "video". Any other value, such as 1,
            // gives the audio scene and "voice".
            val panelFragment = it.getFragment(
                target, room?.live_id,
                if (roomMode == 0) SceneType.LIVEROOM_VIDEO else SceneType.LIVEROOM_AUDIO,
                AppBrand.OBDAVEX, if (roomMode == 0) "video" else "voice"
            )
            panelFragment?.let {
                // An already-added fragment is just shown again; otherwise it is added to
                // gift_panel_container under roomPanelTag. Both paths use the same slide
                // animations.
                if (panelFragment.isAdded) {
                    fragmentManager.beginTransaction().run {
                        setCustomAnimations(
                            R.anim.gift_bottom_translate_in,
                            R.anim.gift_bottom_translate_out
                        )
                        show(panelFragment)
                        commit()
                    }
                } else {
                    fragmentManager.beginTransaction().run {
                        setCustomAnimations(
                            R.anim.gift_bottom_translate_in,
                            R.anim.gift_bottom_translate_out
                        )
                        add(R.id.gift_panel_container, panelFragment, roomPanelTag)
                        commit()
                    }
                }
            }
        }
    }

    /**
     * If a fragment with effectPanelTag already exists, for example after the host is recreated,
     * it is reused instead of creating a new one.
     */
    fun initEffectPanel() {
        val fragment = fragmentManager.findFragmentByTag(effectPanelTag)
        if (fragment == null) {
            giftPanel = GiftServices.createEffectFragment()
            giftPanel?.fragment?.also { panelFragment ->
                fragmentManager.beginTransaction().run {
                    add(R.id.gift_effect_container, panelFragment, effectPanelTag)
                    commit()
                }
            }
        } else {
            // Assumes whatever fragment holds effectPanelTag implements GiftEffectHost.
            giftPanel = fragment as GiftEffectHost
        }
    }

    /**
     * The service is looked up only once, but the config and send listener are applied again on
     * every call, so each opening reflects the latest roomMode and conversation.
     */
    fun configureRoomPanel(panelStyle: PanelStyle?, roomMode: Int, conversationId: String?) {
        if (giftRoomPanel == null) {
            giftRoomPanel = GiftServices.getService(GiftPanelExtended::class.java)
        }
        giftRoomPanel?.setConfig {
            this.firstMode = panelStyle ?: PanelStyle.CLASSIC
            this.panelType = PageSource.LIVEROOM
            this.roomMode = roomMode
            this.recomId = ""
            this.rechargeType = 1
            this.conversationId = conversationId
        }
        giftRoomPanel?.setSendListener {
            onSendResult { _, _ ->
                // 不处理送礼结果
            }
        }
    }
}
