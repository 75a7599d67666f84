/*
 * Deletes a file, or a directory with everything inside it, given a File or a path. Null does
 * nothing, and a thrown exception is logged with the path.
 */
package app.util.android

import app.log.LoggerHolder
import java.io.File

@Suppress("PrivatePropertyName")
private const val TAG = "f"

fun deleteFile(file: File?) {
    file?.let {
        try {
            if (it.isDirectory) {
                it.deleteRecursively()
            } else {
                it.delete()
            }
        } catch (e: Exception) {
            LoggerHolder.logger.e(TAG, "deleteFile :: error delete file ${it.path}")
            e.printStackTrace()
        }
    }
}

fun deleteFileByPath(filePath: String?) {
    filePath?.let {
        deleteFile(File(it))
    }
}
