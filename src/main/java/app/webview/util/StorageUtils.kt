/*
 * Reports whether external storage is currently mounted with read and write access.
 */
package app.webview.util

import android.os.Environment

object StorageUtils {

    fun isExternalStorageMounted(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }
}
