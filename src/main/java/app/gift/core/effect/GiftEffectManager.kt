/*
 * Contract for an effect player that can be started, cleared and fed gift sends.
 */
package app.gift.core.effect

import com.daltavia.core.common.bean.gift.GiftSend

internal interface GiftEffectManager {
    fun start()

    fun clear()

    fun <T : GiftSend> show(data: T?)
}
