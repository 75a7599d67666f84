/*
 * Builds and shows the gift panel for the current conversation and keeps a gift effect overlay
 * attached to the screen. Construction adds or reuses the effect fragment at once, so the
 * FragmentManager must accept transactions when the presenter is created. refresh() checks the
 * conversation's user id and configures the panel obtained from GiftServices. It then adds the
 * panel fragment into the gift container, or shows it again if it is already added. The panel
 * instance is fetched lazily and shared by refresh() and getGiftQueue(), so either call may create
 * it first.
 */
package app.conversation.gift

import androidx.fragment.app.FragmentManager
import app.gift.core.GiftServices
import app.gift.core.effect.GiftEffectHost
import app.log2.Log2
import app.util.parse.isNullish
import com.garsavo.msg.bean.ConversationBean
import com.daltavia.core.common.bean.gift.GiftSend
import com.daltavia.core.common.bean.member.Member
import common.ui.ToastUtils
import gift.panel.GiftPanel
import gift.panel.GiftPanelExtended
import gift.panel.model.AppBrand
import gift.panel.model.PageSource
import app.gift.core.view.panel.model.enums.SceneType
import gift.panel.model.PanelStyle
import msg.msg_api.R

/**
 * 礼物面板Presenter
 * 负责创建和展示礼物面板及礼物特效面板
 */
class GiftPanelPresenter(
    private var conversation: ConversationBean?,
    private val mFragmentManager: FragmentManager
) : GiftPanelHost {

    private val tag = GiftPanelPresenter::class.java.simpleName
    /**
     * Fragment tag looked up in initEffectPanel, so an effect fragment already held by the manager
     * is reused instead of a second copy being added.
     */
    private val effectPanelTag = "conversation_gift_effect_panel"
    private val roomPanelTag = "conversation_gift_room_panel"

    /**
     * Fetched from GiftServices on first need by setupGiftPanel or getGiftQueue; it stays null if
     * the service supplies none.
     */
    private var giftPanel: GiftPanelExtended? = null
    private var effectPanel: GiftEffectHost? = null

    init {
        initEffectPanel()
    }

    override fun getPanel(): GiftEffectHost? {
        return effectPanel
    }

    override fun refresh() {
        Log2.d(tag, "showGiftPanel:: 开启礼物组件面板")
        val id = conversation?.user?.id
        if (id.isNullish()) {
            ToastUtils.show("请选择赠送用户")
            return
        }

        setupGiftPanel(PanelStyle.CLASSIC)

        // If GiftServices supplied no panel, refresh returns without showing anything.
        val panel = giftPanel ?: return
        val member = Member().apply { this.id = id }
        // The fragment is requested for a member with only the id set, along with the conversation
        // id and the conversation scene.
        val fragment = panel.getFragment(
            member,
            conversation?.id,
            SceneType.CONVERSATION,
            AppBrand.OBDAVEX,
            "chat"
        )
        fragment?.let { panelFragment ->
            if (panelFragment.isAdded) {
                mFragmentManager.beginTransaction().apply {
                    setCustomAnimations(R.anim.gift_bottom_translate_in, R.anim.gift_bottom_translate_out)
                    show(panelFragment)
                    commit()
                }
            } else {
                mFragmentManager.beginTransaction().apply {
                    setCustomAnimations(R.anim.gift_bottom_translate_in, R.anim.gift_bottom_translate_out)
                    add(R.id.gift_panel_container, panelFragment, roomPanelTag)
                    commit()
                }
            }
        }
    }

    override fun getGiftQueue(): GiftPanelExtended? {
        if (giftPanel == null) {
            giftPanel = GiftServices.getService(GiftPanelExtended::class.java)
        }
        return giftPanel
    }

    private fun initEffectPanel() {
        val existing = mFragmentManager.findFragmentByTag(effectPanelTag)
        if (existing != null) {
            effectPanel = existing as GiftEffectHost
        } else {
            effectPanel = GiftServices.createEffectFragment()
            effectPanel?.fragment?.let { fragment ->
                mFragmentManager.beginTransaction().apply {
                    add(R.id.gift_effect_container, fragment, effectPanelTag)
                    commit()
                }
            }
        }
    }
    
    private fun setupGiftPanel(style: PanelStyle?) {
        if (giftPanel == null) {
            giftPanel = GiftServices.getService(GiftPanelExtended::class.java)
        }
        // The config is reapplied on every refresh, falling back to the classic style when style
        // is null.
        giftPanel?.setConfig {
            firstMode = style ?: PanelStyle.CLASSIC
            panelType = PageSource.CONVERSATION
            roomMode = 0
            recomId = ""
        }
        giftPanel?.setSendListener(SendListenerConfig)
    }
    
     private object SendListenerConfig : (GiftPanel.GiftListenerConfig) -> Unit {
         override fun invoke(it: GiftPanel.GiftListenerConfig) {
            it.sendResultListener = SendResultListener
         }
     }

     private object SendResultListener : (GiftSend?, String?) -> Unit {
         override fun invoke(gift: GiftSend?, error: String?) {
             // 发送结果不做处理
         }
     }
}
