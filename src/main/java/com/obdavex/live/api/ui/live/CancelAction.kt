package com.obdavex.live.api.ui.live

/**
 * An empty action, used as the negative button's handler by ButtonsConfigurer.
 */
object CancelAction : () -> Unit {
    override fun invoke() {
    }
}
