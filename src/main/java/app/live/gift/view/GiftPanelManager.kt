/*
 * Owns the two gift fragments of a conversation screen. The effect host is added once at
 * construction, or reused if the FragmentManager already holds it by tag. The gift panel is
 * fetched from GiftServices the first time it is shown. showPanel resolves the recipient and
 * configures the panel, then either shows the panel fragment again or adds it into the panel
 * container. GiftEffectHandler reaches the effect host through getFragment.
 */
package app.live.gift.view

import androidx.fragment.app.FragmentManager
import app.gift.core.GiftServices
import app.gift.core.effect.GiftEffectHost
import app.live.presenter.RoomMemberHelper
import app.member.MemberManager
import app.member.analytics.MemberTracker
import app.util.parse.isNullish
import app.log2.Log2
import com.obdavex.business.gift.common.panel.IGiftSubPanel
import com.obdavex.feature.live.api.R
import com.daltavia.core.common.bean.live.VideoRoom
import com.daltavia.core.common.bean.member.Member
import common.ui.ToastUtils
import gift.panel.GiftPanelSimple
import gift.panel.model.AppBrand
import app.gift.core.view.panel.model.enums.SceneType
import gift.panel.model.PageSource
import gift.panel.model.PanelStyle
import live.common.util.LiveAppUtils

internal class GiftPanelManager(private var room: VideoRoom?, private val mFragmentManager: FragmentManager) :
    GiftPanelController {
    /**
     * Assigned once in initPanel, whether the host is newly created or found by tag.
     */
    private var giftFragment: GiftEffectHost? = null
    /**
     * Fetched in configurePanel on first use and reused on later showPanel calls.
     */
    private var roomPanel: GiftPanelSimple? = null
    private val TAG = GiftPanelManager::class.java.simpleName
    /**
     * Lookup tag that lets a manager on the same FragmentManager reuse an existing effect fragment
     * instead of adding another.
     */
    private val EFFECT_FRAGMENT_TAG = "conversation_gift_effect_panel"
    private val ROOM_FRAGMENT_TAG = "conversation_gift_room_panel"

    init {
        initPanel()
    }

    override fun getFragment(): GiftEffectHost? {
        return giftFragment
    }

    override fun showPanel(roomMode: Int) {
        val member = room?.let {
            // With no room, both the recipient and the pair key stay null.
            RoomMemberHelper.findFirstMemberNotMatching(it, MemberManager.memberStore.currentMember().id)
        }
        val memberPairKey = room?.let {
            RoomMemberHelper.getMemberPairKey(it)
        }
        Log2.debug(TAG, "showGiftPanel:: 开启礼物组件面板")

        // Without a recipient id, the panel is neither configured nor shown; a toast is shown
        // instead.
        if (isNullish(member?.id)) {
            ToastUtils.show("请选择赠送用户")
            return
        }

        // The panel is configured before every show, so this call's room mode and pair key reach a
        // panel that was created earlier.
        configurePanel(PanelStyle.CLASSIC, roomMode, memberPairKey)

        roomPanel?.run {
            // Only the recipient id is copied into a fresh Member, which is used as the target.
            val target =
                Member().apply { this.id = member?.id }

            // roomMode 0 maps to the video scene and "video"; any other value maps to the audio
            // scene and "voice".
            getFragment(target, room?.live_id,
                if (roomMode == 0) SceneType.LIVEROOM_VIDEO else SceneType.LIVEROOM_AUDIO,
                AppBrand.OBDAVEX,
                if (roomMode == 0) "video" else "voice",
                "quick_gift")?.run fragment@{
                // FragmentManager rejects adding a fragment that is already added, so an added
                // panel is only shown again.
                if (isAdded) {
                    mFragmentManager.beginTransaction()
                        .run {
                            setCustomAnimations(
                                R.anim.gift_bottom_translate_in,
                                R.anim.gift_bottom_translate_out
                            )
                            show(this@fragment)
                        }
                        .commit()
                } else {
                    mFragmentManager.beginTransaction()
                        .run {
                            setCustomAnimations(
                                R.anim.gift_bottom_translate_in,
                                R.anim.gift_bottom_translate_out
                            )
                            add(R.id.fl_gift_panel_container, this@fragment, ROOM_FRAGMENT_TAG)
                        }
                        .commit()
                }
            }
        }
    }

    private fun initPanel() {
        // Reuses a fragment already registered under the effect tag; otherwise a new one is
        // created and added into the effect container.
        mFragmentManager.findFragmentByTag(EFFECT_FRAGMENT_TAG).run {
            if (this == null) {
                giftFragment = GiftServices.createEffectFragment()
                giftFragment?.fragment?.let {
                    mFragmentManager.beginTransaction()
                        .run {
                            add(R.id.gift_effect_container, it, EFFECT_FRAGMENT_TAG)
                        }
                        .commit()
                }

            } else {
                // The cast expects the tagged fragment to implement GiftEffectHost; any other
                // fragment under this tag throws ClassCastException.
                giftFragment = this as GiftEffectHost
            }
        }
    }

    private fun configurePanel(mode: PanelStyle?, roomMode: Int, conversationId: String?) {
        val enablePanlModel =
            false // 使这个参数为 false ，让礼物面板不显示余额不足的dialog。

        roomPanel = if (roomPanel == null) GiftServices.getService(
            GiftPanelSimple::class.java
        ) else roomPanel

        LiveAppUtils.getActivity()?.run {
            // The no-coin dialog flag is set only when the current activity's simple class name is
            // exactly LiveActivity.
            if (javaClass.simpleName.equals("LiveActivity")) {
                roomPanel?.setEnalbeShowNoCoinDialog(enablePanlModel)
            }
        }


        // recomId is left empty and rechargeType is fixed at 1; the pair key from showPanel
        // becomes conversationId.
        roomPanel?.setConfig({
            this.firstMode = mode ?: PanelStyle.CLASSIC
            this.panelType = PageSource.LIVEROOM
            this.roomMode = roomMode
            this.recomId = ""
            this.rechargeType = 1
            this.orientation = IGiftSubPanel.Orientation.HORIZONTAL_LINE
            this.conversationId = conversationId
        })

        roomPanel?.apply {
            // The listener is set again on every showPanel call. Send results are ignored, and
            // each gift recipient is tracked as a quick_gift event on video_chat_page, with the
            // recipient id as refer.
            setSendListener {
                sendResultListener = { _, _ -> }
                giftMemberListener = { gift, recipent ->
                    MemberTracker
                        .trackSimpleEvent(
                            "video_chat_page",
                            "quick_gift", refer = recipent.id
                        )
                }
            }
        }
    }

}
