/*
 * Resolves a package-named folder under external storage; needs StorageManager2 initialized first.
 */
package storage

import android.os.Environment
import java.io.File

/**
 * 存储文件存储目录相关
 */
object StorageDirectory {
    fun getAppExternalDir() = File(Environment.getExternalStorageDirectory(), StorageManager2.getContext().packageName)
}
