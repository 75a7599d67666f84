/*
 * Describes how a permission is presented: an icon, a title and description read from string
 * resources, a priority, and the permissions a behaviour needs. The companion builds four built-in
 * configs, and findByPermission maps Android permission names onto them, so related permissions
 * share one config. The built-ins read their strings through PermissionModule.context, so the
 * first use of the companion throws unless PermissionModule.initialize has already run.
 */
package core.permission.config

import android.Manifest
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.daltavia.core.permission.R
import core.permission.PermissionModule

data class PermissionConfig(@DrawableRes val icon: Int? = null,
                            val title: String? = null, val desc: String? = null, val priority: Int = 0,
                            val behaviorNeedPmsList: List<String>? = null) {
    companion object {
        /**
         * The built-ins call this once, when the companion is first used, so their text stays
         * fixed from then on.
         */
        fun getStringById(@StringRes id: Int): String = PermissionModule.context.getString(id)

        val LOCATION = PermissionConfig(
                icon = R.drawable.permission_location,
                title = getStringById(R.string.permission_location_title),
                desc = getStringById(R.string.permission_location_desc_default),
                priority = 4,
                behaviorNeedPmsList = listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        )
        val AUDIO = PermissionConfig(
                icon = R.drawable.permission_audio,
                title = getStringById(R.string.permission_audio_title),
                desc = getStringById(R.string.permission_audio_desc_default),
                priority = 2,
                behaviorNeedPmsList = listOf(Manifest.permission.RECORD_AUDIO)
        )
        val CAMERA = PermissionConfig(
                icon = R.drawable.permission_camera,
                title = getStringById(R.string.permission_camera_title),
                desc = getStringById(R.string.permission_camera_desc_default),
                priority = 1,
                behaviorNeedPmsList = listOf(Manifest.permission.CAMERA)
        )
        val FILE = PermissionConfig(
                icon = R.drawable.permission_file,
                title = getStringById(R.string.permission_file_title),
                desc = getStringById(R.string.permission_file_desc_default),
                priority = 3,
                behaviorNeedPmsList = listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
        )
        /**
         * Keeps the order LOCATION, AUDIO, CAMERA, FILE, not priority order.
         */
        val ALL = listOf(LOCATION, AUDIO, CAMERA, FILE)

        /**
         * Coarse and fine location both give LOCATION, and either storage permission gives FILE.
         * For example, READ_EXTERNAL_STORAGE returns FILE, whose behaviorNeedPmsList holds both
         * storage permissions. A null or unlisted permission gives null.
         */
        fun findByPermission(permission: String?): PermissionConfig? = when (permission) {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION -> LOCATION
            Manifest.permission.RECORD_AUDIO -> AUDIO
            Manifest.permission.CAMERA -> CAMERA
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> FILE
            else -> null
        }
    }
}
