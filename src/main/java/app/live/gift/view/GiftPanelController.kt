/*
 * Opens the gift panel and exposes the gift effect host.
 */
package app.live.gift.view

import app.gift.core.effect.GiftEffectHost

internal interface GiftPanelController {
    fun showPanel(roomMode: Int)
    fun getFragment(): GiftEffectHost?
}
