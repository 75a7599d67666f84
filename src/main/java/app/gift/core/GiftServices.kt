/*
 * Supplies gift UI pieces: createEffectFragment returns a new GiftEffectFragment as the effect
 * host, and getService reflectively creates an instance of the first listed panel class assignable
 * to the requested type, or returns null when none is.
 */
package app.gift.core

import app.gift.common.GiftConstants
import app.gift.core.effect.GiftEffectHost
import com.obdavex.business.gift.api.ui.GiftEffectFragment
import com.obdavex.business.gift.view.panel.panel.GiftMsgPanel
import com.obdavex.business.gift.view.panel.panel.GiftRoomPanel
import com.obdavex.business.gift.view.panel.panel.GiftSimpleRoomPanel
import gift.panel.GiftPanel

internal object GiftServices {
    private const val tag = "b"

    /**
     * Order matters: getService takes the first class that matches.
     */
    private val panelClasses = arrayOf(
        GiftRoomPanel::class.java,
        GiftMsgPanel::class.java,
        GiftSimpleRoomPanel::class.java
    )

    fun createEffectFragment(): GiftEffectHost {
        return GiftEffectFragment()
    }

    fun <T : GiftPanel> getService(clazz: Class<T>): T? {
        GiftConstants.logger.i(tag, "getService:: ")

        return panelClasses.find {
            clazz.isAssignableFrom(it)
        }?.newInstance().let {
            return it as? T
        }
    }
}
