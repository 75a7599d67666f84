/*
 * Mutable holder for a permission's system and module texts and icon resource, where -1 is the
 * default icon value.
 */
package app.permission.module

import androidx.annotation.DrawableRes

data class PermissionHint(
        var systemName: String = "",
        var systemDescriptionShort: String = "",
        var systemDescriptionLong: String = "",
        @DrawableRes var systemIcon: Int = -1,
        var moduleName: String = "",
        var moduleDescription: String = ""
)
