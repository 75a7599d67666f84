/*
 * Thin front over a GiftPanelFragments built from the fragment manager, which adds the gift-effect
 * host on construction. It forwards gift effects and member-detail requests, then hides the
 * keyboard when the context is an Activity.
 */
package app.gift.panel2

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import app.util.android.hideKeyboard
import com.daltavia.core.common.bean.gift.GiftSend

class GiftPanelController(
  private val context: Context?,
  fragmentManager: FragmentManager,
) {
  var panel: GiftPanelFragments? = GiftPanelFragments(fragmentManager)
    private set

  fun showGift(data: GiftSend) {
    panel?.showEffect(data)
  }

  fun openMemberDetail(targetId: String) {
    panel?.showMemberDetail(targetId)
    hideKeyboard(context as? Activity, null)
  }
}
