/*
 * Handlers UiKitTextDialog invokes, before dismissing, when action buttons are tapped.
 */
package com.daltavia.core.uikit.component

interface UiKitTextDialogCallback {
    fun onSubNegativeClick(dialog: UiKitTextDialog)
    fun onNegativeClick(dialog: UiKitTextDialog)
    fun onPositiveClick(dialog: UiKitTextDialog)
}
