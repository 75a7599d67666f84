/*
 * Declares the location permission group with a single module, LocationShare, which takes its flag
 * and module name from PermissionCategory.Location2. The base init sets flag "location" and the
 * system hint before the object's init overrides the flag.
 */
package permission.module

import android.Manifest
import app.permission.module.ModulePermission
import app.permission.module.PermissionCategory
import com.daltavia.core.permission.R

sealed class LocationPermission : ModulePermission() {

    init {
        flag = "location"
        hint.apply {
            systemName = "位置"
            systemIcon = R.drawable.icon_permission_location
            systemDescriptionShort = "动态中展示位置"
            systemDescriptionLong =
                "获取当前位置，在动态中展示，你可以设置是否允许一下功能使用该权限，或前往系统设置更改对示例应用的授权。"
        }
    }

    /**
     * Five permissions, including Wi-Fi and network state, make up the group; a new array is built
     * on each call.
     */
    override fun getPermissions(): Array<String> = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE
        )

    override fun getDefaultModules(): Array<ModulePermission> = arrayOf(
            LocationShare
        )

    /**
     * Keeps flag "location", since no init replaces it.
     */
    object Placeholder : LocationPermission()

    object LocationShare : LocationPermission() {
        init {
            PermissionCategory.Location2.run {
                flag = name
                hint.apply {
                    moduleName = description
                    moduleDescription = "允许后，你可以在动态中展示你的位置"
                }
            }
        }
    }

    override fun dismiss() {
        getModuleList().forEach { it.grantOrDeny(true) }
    }

}
