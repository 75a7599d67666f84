/*
 * Builds an upload object name from System.nanoTime plus the source file's extension, so repeated
 * uploads of one file get distinct names.
 */
package app.oss

import android.text.TextUtils
import app.member.config.MemberLog

internal object OssFileNameUtil {

    /**
     * Keeps the file name's extension, after its last dot, so "/a.b/clip.mp4" becomes "<nanoTime>.mp4".
     */
    fun buildUniqueFileName(originalPath: String?): String? {
        if (TextUtils.isEmpty(originalPath)) {
            return null
        }

        val fileName = originalPath?.substringAfterLast('/') ?: ""
        val substringPathSuffix = fileName.substringAfterLast('.', "")
        // A name with no dot, such as "clip", yields just the digits with no trailing dot.
        val retVal = if (substringPathSuffix.isEmpty()) "${System.nanoTime()}" else "${System.nanoTime()}.${substringPathSuffix}"
        MemberLog.logger.d("OssServiceUtil", "retVal = $retVal")
        return retVal
    }
}
