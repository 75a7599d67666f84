/*
 * A click action with an empty body, used as the camera dialog's cancel handler so that cancelling
 * adds nothing.
 */
package com.obdavex.member.ui

internal object CancelNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
