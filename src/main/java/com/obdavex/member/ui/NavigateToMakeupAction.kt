/*
 * An action that routes to /live/makeup; the confirm button of the camera notice dialog runs it.
 */
package com.obdavex.member.ui

import app.router.Router

internal object NavigateToMakeupAction : () -> Unit {
    override fun invoke() {
        Router.navigate("/live/makeup")
    }
}
