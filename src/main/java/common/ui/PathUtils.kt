/*
 * Builds directory paths ending in a separator, under app-specific external music storage or a
 * fixed folder at the external storage root.
 */
package common.ui

import android.content.Context
import android.os.Environment
import java.io.File

object PathUtils {
    /**
     * Read once when the object is first used.
     */
    val externalRoot: String = Environment.getExternalStorageDirectory().absolutePath

    fun getMusicDirPath(context: Context?): String {
        return context?.getExternalFilesDir(Environment.DIRECTORY_MUSIC).toString() + File.separator
    }

    fun getAppDirPath(): String {
        return externalRoot + File.separator + "com.example.app" + File.separator
    }
}
