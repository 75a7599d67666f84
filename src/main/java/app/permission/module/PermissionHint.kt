package app.permission.module

import androidx.annotation.DrawableRes

/**
 * All fields are mutable. ModulePermission copies its constructor arguments into a fresh instance
 * during init.
 */
data class PermissionHint(
        var systemPmsName: String = "",
        var systemPmsDescriptionShort: String = "",
        var systemPmsDescriptionLong: String = "",
        @DrawableRes var systemPmsIcon: Int = -1,
        var modulePmsName: String = "",
        var modulePmsDescription: String = ""
)
