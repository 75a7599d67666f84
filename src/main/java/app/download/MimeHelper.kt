/*
 * Resolves a file's MIME type from its path's extension and opens the file in a viewer app through
 * the app's FileProvider, using the shared instance.
 */
package app.download

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.log2.Log2
import app.util.android.AppUtil
import java.io.File

/**
 * The MIME type of a downloaded file, from its extension, and opening it in the app that shows
 * that type.
 */
class MimeHelper {

    fun getMimeType(path: String): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(path)?.lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
    }

    fun openFile(path: String) {
        val context = AppUtil.getAppContext()
        // The authority must match the provider declared in the manifest. getUriForFile throws
        // IllegalArgumentException for a path outside the provider's configured roots.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))
        // NEW_TASK is needed because the intent is started from the application context. The read
        // grant lets the viewer read the content URI.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, getMimeType(path))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log2.warn("MimeHelper", "openFile :: no app opens $path")
        }
    }

    companion object {
        val instance = MimeHelper()
    }
}
