/*
 * Builds the install broadcast action once, prefixed with the app's package name.
 */
package app.update.model

import common.ui.DialogHelper

object UpdateInstallIntent {
    private val INSTALL_ACTION = DialogHelper.getContext().packageName + ".intent.action.INSTALL"

    @JvmStatic
    fun getInstallAction(): String {
        return INSTALL_ACTION
    }
}
