package feature.update.install

import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File

/**
 * Where a downloaded package is kept.
 */
object ApkFileHelper {

    /**
     * The last path segment of the url, e.g. "app-1.2.apk"; a url without one gets a name from its
     * hash.
     */
    @JvmStatic
    fun buildFileName(url: String): String {
        val name = Uri.parse(url).lastPathSegment
        return if (name.isNullOrBlank()) "${url.hashCode().toUInt()}.apk" else name
    }

    /**
     * The file on the shared storage, under a folder named after the package; null when that
     * folder cannot be made.
     */
    @JvmStatic
    fun getApkFile(context: Context, packageName: String, url: String): File? {
        val dir = File(Environment.getExternalStorageDirectory(), "$packageName/apks")
        if (!dir.isDirectory && !dir.mkdirs()) {
            return null
        }
        return File(dir, buildFileName(url))
    }
}
