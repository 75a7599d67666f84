/*
 * Manages two fragments on the given manager: a gift-effect host added at construction into
 * gift_effect_container, and a gift panel taken from the GiftPanelExtended service and shown in
 * gift_panel_container. The service is resolved through GiftServices on first read and then
 * cached. The service is configured before the panel fragment is requested, so showMemberDetail
 * runs configPanel first. showEffect does nothing if no effect host was obtained.
 */
package app.gift.panel2

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentManager
import app.gift.core.GiftServices
import app.gift.core.effect.GiftEffectHost
import com.obdavex.member.detail.R
import com.daltavia.core.common.bean.gift.GiftSend
import com.daltavia.core.common.bean.member.Member
import gift.panel.GiftPanelExtended
import gift.panel.model.AppBrand
import gift.panel.model.PageSource
import app.gift.core.view.panel.model.enums.SceneType
import gift.panel.model.PanelStyle

@SuppressLint("CommitTransaction")
class GiftPanelFragments(private val fragmentManager: FragmentManager) {
  // looked up on first access
  var giftService: GiftPanelExtended? = null
    get() {
      // If GiftServices returns null, nothing is cached and the lookup repeats on the next read.
      if (field == null) {
        field = GiftServices.getService(GiftPanelExtended::class.java)
      }
      return field
    }
    private set

  private val effectFragmentTag = "member_gift_effect_panel"
  private var effectFragment: GiftEffectHost? = null

  private val panelFragmentTag = "member_gift_room_panel"

  init {
    initEffectFragment()
  }

  fun initEffectFragment() {
    // A fragment already registered under the tag is reused, rather than adding a second effect
    // host to the same manager.
    fragmentManager.findFragmentByTag(effectFragmentTag).let {
      if (it == null) {
        effectFragment = GiftServices.createEffectFragment()
        // The transaction runs only when the created host exposes a fragment. Otherwise
        // effectFragment stays set but nothing is added.
        effectFragment?.fragment?.let {
          val transaction = fragmentManager.beginTransaction()
          transaction.add(R.id.gift_effect_container, it, effectFragmentTag)
          transaction.commit()
        }
      } else {
        effectFragment = it as GiftEffectHost
      }
    }
  }

  fun configPanel() {
    if (giftService == null) {
      giftService = GiftServices.getService(GiftPanelExtended::class.java)
    }

    // Sets up the classic member-detail panel with room mode 0 and an empty recomId; nothing
    // happens when no service exists.
    giftService?.setConfig {
      firstMode = PanelStyle.CLASSIC
      panelType = PageSource.MEMBER_DETAIL
      roomMode = 0
      recomId = ""
    }
  }

  fun showEffect(data: GiftSend?) {
    effectFragment?.show(data)
  }

  fun showMemberDetail(targetId: String) {
    configPanel()

    giftService?.apply {
      val member = Member().apply {
        id = targetId
      }
      val panel = getFragment(member, targetId, SceneType.MEMBER_DETAIL, AppBrand.OBDAVEX, "member_detail", "guard_chart")
      panel?.let {
        // A panel that is already added is only shown again with the slide animations; otherwise
        // it is added under panelFragmentTag.
        if (it.isAdded) {
          val transaction = fragmentManager.beginTransaction()
          transaction.setCustomAnimations(R.anim.gift_bottom_translate_in, R.anim.gift_bottom_translate_out)
          transaction.show(it).commit()
        } else {
          val transaction = fragmentManager.beginTransaction()
          transaction.setCustomAnimations(R.anim.gift_bottom_translate_in, R.anim.gift_bottom_translate_out)
          transaction.add(R.id.gift_panel_container, it, panelFragmentTag)
          transaction.commit()
        }
      }
    }
  }
}
