/*
 * Removes one heart image from the layout it was added to.
 */
package com.obdavex.business.gift.effect.view

internal class RemoveHeartViewRunnable(
    private val heartRunnable: HeartAnimRunnable
) : Runnable {

    override fun run() {
        heartRunnable.layout.removeView(heartRunnable.view)
    }
}
