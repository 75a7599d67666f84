/*
 * Finds a non-empty gift resource file under the app's internal files directory and takes the bare
 * zip name from a path.
 */
package app.gift.file

import android.content.Context
import app.gift.common.GiftConstants
import app.util.parse.isNullish
import java.io.File

object GiftResUtil {

    /**
     * A relative path gets the filesDir prefix: "gift/a.zip" becomes "<filesDir>/gift/a.zip". A
     * path that already contains filesDir is used unchanged.
     */
    @JvmStatic
    fun isFileExists(context: Context?, filePath: String): String {
        GiftConstants.logger.info("GiftResUtil", "isFileExists :: filePath = $filePath")
        // 1.入参判空处理
        if (context == null || filePath.isNullish()) return ""
        // 2.fileDir获取
        val basePath = context.filesDir.absolutePath
        // 3.拼接文件路径
        val absoluteFilePath =
            if (!filePath.contains(basePath)) "${basePath}${File.separator}${filePath}" else filePath
        // 3.File判断
        val file = File(absoluteFilePath)
        // Directories, missing files and zero-length files return an empty string.
        if (file.isFile && file.exists() && !(file.length() <= 0)) return absoluteFilePath
        return ""
    }

    fun extractZipName(path: String?): String? {
        // For example, "dl/gift_01.zip" gives "gift_01", a path without ".zip" keeps its last
        // segment whole, and null gives null.
        return path?.substringAfterLast("/")?.substringBeforeLast(".zip")
    }

}
