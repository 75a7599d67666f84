package app.gift.panel.send

/**
 * Callbacks reporting a send's loading state, its completion and a toast message.
 */
interface GiftSendView {
    fun onSendLoading(loading: Boolean)
    fun onSendFinished(finished: Boolean)
    fun showToast(s: String?)
}
