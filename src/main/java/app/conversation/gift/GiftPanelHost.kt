/*
 * Lets the gift presenter reach the host's effect panel and gift queue.
 */
package app.conversation.gift

import app.gift.core.effect.GiftEffectHost
import gift.panel.GiftPanelExtended

interface GiftPanelHost {

    fun refresh()

    fun getPanel(): GiftEffectHost?

    fun getGiftQueue(): GiftPanelExtended?

}
