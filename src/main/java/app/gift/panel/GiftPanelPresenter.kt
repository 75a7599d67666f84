/*
 * Shows the gift panel as a fragment and plays a send effect in a second fragment after a gift is
 * sent. The effect fragment is attached or reused during construction. Each showGiftPanel call
 * rejects a member without an id, configures the shared GiftPanel service and its send listener,
 * then shows or adds the panel fragment with a slide animation. A reported send passes through
 * GiftEffectHelper into showEffect and then to the effect host.
 */
package app.gift.panel

import androidx.fragment.app.FragmentManager
import app.gift.common.GiftConstants
import app.gift.core.GiftServices
import app.gift.core.effect.GiftEffectHost
import app.gift.effect.GiftEffectHelper
import app.gift.panel.state.PanelReferrerHolder
import app.log2.Log2
import app.util.parse.isNullish
import common.ui.ToastUtils
import com.obdavex.business.gift.sample.R
import com.daltavia.core.common.bean.gift.GiftSend
import com.daltavia.core.common.bean.member.Member
import gift.panel.GiftPanel
import gift.panel.model.AppBrand
import gift.panel.model.PageSource
import app.gift.core.view.panel.model.enums.SceneType
import gift.panel.model.PanelStyle

class GiftPanelPresenter(
    private var panelState: PanelReferrerHolder?,
    private val mFragmentManager: FragmentManager,
    private val onMemberSelected: ((Member) -> Unit)?
) : GiftPanelLauncher {

    private val TAG: String = GiftPanelPresenter::class.java.simpleName
    private val effectPanelTag = "conversation_gift_effect_panel"
    private val roomPanelTag = "conversation_gift_room_panel"

    /**
     * Set in init; stays null if the effect service returns nothing, and then showEffect does
     * nothing.
     */
    private var effectPanel: GiftEffectHost? = null
    private var roomPanel: GiftPanel? = null

    /**
     * Runs at construction, so the effect fragment is attached before any panel is opened.
     */
    init {
        setupEffectPanel()
    }

    override fun showGiftPanel(
        member: Member?,
        style: PanelStyle?,
        scene: SceneType?,
        brand: AppBrand?
    ) {
        // 确保设置成员
        if (member?.id.isNullish()) {
            ToastUtils.show("请选择赠送用户")
            return
        }
        Log2.d(TAG, "showGiftPanel:: 开启礼物组件面板")
        setupRoomPanel(style)
        // Either the service lookup or getFragment may yield null, in which case the method
        // returns silently.
        val giftPanel = roomPanel ?: return
        val fragment = giftPanel.getFragment(
            member,
            panelState?.referrer,
            scene,
            brand,
            ""
        ) ?: return

        // A fragment that is already added is only shown again, because adding the same fragment a
        // second time makes the FragmentManager throw.
        if (fragment.isAdded) {
            mFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.gift_bottom_translate_in,
                    R.anim.gift_bottom_translate_out
                )
                .show(fragment)
                .commit()
        } else {
            mFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.gift_bottom_translate_in,
                    R.anim.gift_bottom_translate_out
                )
                .add(R.id.gift_panel_container, fragment, roomPanelTag)
                .commit()
        }
    }

    /**
     * 设置特效面板
     */
    private fun setupEffectPanel() {
        // Looking up the tag first reuses a fragment the FragmentManager already holds, for
        // example after restoration, instead of adding a duplicate.
        val fragment = mFragmentManager.findFragmentByTag(effectPanelTag)
        if (fragment == null) {
            effectPanel = GiftServices.createEffectFragment()
            effectPanel?.fragment?.let { mFragmentManager.beginTransaction().apply { add(R.id.gift_effect_container, it, effectPanelTag) }.commit() }
        } else {
            // The cast throws ClassCastException if a fragment that is not a GiftEffectHost holds
            // this tag.
            this.effectPanel = fragment as GiftEffectHost
        }
    }

    /**
     * 设置礼物面板
     */
    private fun setupRoomPanel(style: PanelStyle?) {
        // The service is fetched once and cached, but config and listener are reapplied on every
        // call, so the style of the latest call takes effect; a null style falls back to CLASSIC.
        if (roomPanel == null) {
            roomPanel = GiftServices.getService(GiftPanel::class.java)
        }
        roomPanel?.apply {
            setConfig {
                firstMode = style ?: PanelStyle.CLASSIC
                panelType = PageSource.MaskedParty
                roomMode = 0
                recomId = ""
            }
        }
        // 设置回调监听器
        roomPanel?.apply {
            setSendListener {
                // Each send record is turned into a GiftSend by GiftEffectHelper and played
                // through showEffect; the second callback argument is ignored.
                sendResultListener = { record, _ ->
                    GiftConstants.logger.info(TAG, "onSuccess:: record=${GiftConstants.gson.toJson(record)}")
                    val giftSend = GiftEffectHelper.prepareEffect(record)
                    this@GiftPanelPresenter.showEffect(giftSend)
                }
            }
        }
    }

    /**
     * 展示礼物动效 - Fragment
     */
    fun showEffect(send: GiftSend?) {
        effectPanel?.show(send)
    }
}
