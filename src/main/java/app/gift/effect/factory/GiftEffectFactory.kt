/*
 * Builds the on-screen effect view for a sent gift by mapping its effect type to one concrete view
 * class, each constructed with the caller's context. Nothing is built when the context is not
 * alive.
 */
package app.gift.effect.factory

import android.content.Context
import app.gift.common.GiftConstants
import app.util.android.isContextAlive
import com.obdavex.business.gift.effect.view.GiftBaseEffect
import com.obdavex.business.gift.effect.view.GiftEffectAngelView
import com.obdavex.business.gift.effect.view.GiftEffectBlindDateView
import com.obdavex.business.gift.effect.view.GiftEffectFlowerView
import com.obdavex.business.gift.effect.view.GiftEffectHighPriceView
import com.obdavex.business.gift.effect.view.GiftEffectLowPriceView
import com.obdavex.business.gift.effect.view.GiftEffectMp4View
import com.obdavex.business.gift.effect.view.GiftEffectRoseView
import com.obdavex.business.gift.effect.view.GiftEffectStarView
import com.obdavex.business.gift.effect.view.GiftEffectSvgaView
import com.obdavex.business.gift.effect.view.GiftEffectSweetheartsSuperView
import com.obdavex.business.gift.effect.view.GiftEffectSweetheartsView
import com.daltavia.core.common.bean.gift.GiftSend

/**
 * 礼物特效工厂类
 */
object GiftEffectFactory {
    /**
     * Returns a fresh view on every call, or null when the context check fails. Java callers can
     * call it as a static method.
     */
    @JvmStatic
    fun createEffect(context: Context?, type: GiftSend.EffectType?): GiftBaseEffect? {
        // Logs before the check, so rejected calls are recorded too.
        GiftConstants.logger.info("GiftEffectFactory", "createEffect:: context.exist=${isContextAlive(context)} type=${type?.name}")
        // Stopping here keeps views from being constructed on a context that isContextAlive
        // rejects.
        if (!isContextAlive(context)) {
            return null
        }

        // Each branch uses context?.let, so a null context yields null rather than a view.
        return when (type) {
            GiftSend.EffectType.Flower -> {
                context?.let { GiftEffectFlowerView(it) }
            }
            GiftSend.EffectType.Star -> {
                context?.let { GiftEffectStarView(it) }
            }
            GiftSend.EffectType.BlindDate -> {
                context?.let { GiftEffectBlindDateView(it) }
            }
            GiftSend.EffectType.HighPrice -> {
                context?.let { GiftEffectHighPriceView(it) }
            }
            GiftSend.EffectType.LowPrice -> {
                context?.let { GiftEffectLowPriceView(it) }
            }
            GiftSend.EffectType.Mp4 -> {
                context?.let { GiftEffectMp4View(it) }
            }
            GiftSend.EffectType.SVGA -> {
                context?.let { GiftEffectSvgaView(it) }
            }
            GiftSend.EffectType.ROSE -> {
                context?.let { GiftEffectRoseView(it) }
            }
            GiftSend.EffectType.ANGLE -> {
                context?.let { GiftEffectAngelView(it) }
            }
            GiftSend.EffectType.SWEETHEARTS -> {
                context?.let { GiftEffectSweetheartsView(it) }
            }
            GiftSend.EffectType.SWEETHEARTS_SUPER -> {
                context?.let { GiftEffectSweetheartsSuperView(it) }
            }
            else -> {
                // A null type, or any type not listed above, falls back to the blind-date view
                // rather than returning null.
                context?.let { GiftEffectBlindDateView(it) }
            }
        }
    }
}
