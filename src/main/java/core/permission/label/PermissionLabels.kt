/*
 * Maps permission names to short display labels and lets related permissions reuse the label
 * stored under one key in LABELS.
 */
package core.permission.label

import android.Manifest

object PermissionLabels {

    val LABELS = hashMapOf(
            Manifest.permission.CAMERA to "相机",
            Manifest.permission.RECORD_AUDIO to "录音",
            Manifest.permission.WRITE_EXTERNAL_STORAGE to "存储",
            Manifest.permission.ACCESS_FINE_LOCATION to "定位",
            Manifest.permission.READ_PHONE_STATE to "电话"
    )

    /**
     * Coarse location, CALL_PHONE and READ_EXTERNAL_STORAGE borrow the labels of fine location,
     * READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE. Any other permission missing from LABELS gives
     * null.
     */
    fun getLabel(permission: String): String? {
        return when(permission) {
            Manifest.permission.ACCESS_COARSE_LOCATION -> LABELS[Manifest.permission.ACCESS_FINE_LOCATION]
            Manifest.permission.CALL_PHONE -> LABELS[Manifest.permission.READ_PHONE_STATE]
            Manifest.permission.READ_EXTERNAL_STORAGE -> LABELS[Manifest.permission.WRITE_EXTERNAL_STORAGE]
            else -> LABELS[permission]
        }
    }
}
