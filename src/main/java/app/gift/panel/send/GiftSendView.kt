package app.gift.panel.send

/**
 * Calls from the gift panel to its presenter: whether to check the panel style, a refresh of the
 * panel, and showing the target member's panel.
 */
interface GiftSendView {
    fun setCheckPanelStyle(enabled: Boolean)
    fun refreshPanel(forceReload: Boolean)
    fun showMemberPanel(memberId: String?)
}
