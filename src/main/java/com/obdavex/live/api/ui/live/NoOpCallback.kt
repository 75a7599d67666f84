package com.obdavex.live.api.ui.live

/**
 * A shared zero-argument callback whose invocation has no effect.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
