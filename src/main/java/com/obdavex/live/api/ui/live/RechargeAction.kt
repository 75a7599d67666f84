package com.obdavex.live.api.ui.live

import app.router.Router

/**
 * Navigates to the "/pay/halfconsole" route. ButtonsConfigurer uses it for the positive button.
 */
object RechargeAction : () -> Unit {
    override fun invoke() {
        Router.navigate2("/pay/halfconsole")
    }
}
