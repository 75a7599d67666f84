package app.permission.runtime

import android.Manifest

/**
 * The storage permissions, which saving and collecting images needs.
 */
object PermissionGroup {
    val permissions: Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
