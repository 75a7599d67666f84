/*
 * Mutable holder whose referrer GiftPanelPresenter reads on each showGiftPanel call, so a change
 * applies to the next panel opened.
 */
package app.gift.panel.state

class PanelReferrerHolder {
    var referrer: String? = null
}
