/*
 * Creates a GiftPanelPresenter when constructed and exposes it only as a GiftPanelLauncher, which
 * callers can read but not replace.
 */
package app.gift.panel

import androidx.fragment.app.FragmentManager
import app.gift.panel.state.PanelReferrerHolder
import com.daltavia.core.common.bean.member.Member

class GiftPanelController(
    private var panelState: PanelReferrerHolder?,
    private val fragmentManager: FragmentManager,
    private val onMemberSelected: ((Member) -> Unit)? = null
) {
    var presenter: GiftPanelLauncher =
        GiftPanelPresenter(panelState, fragmentManager, onMemberSelected)
        private set
}
