/*
 * Run on a background thread by clearImCacheIfStale; deletes the SDK storage directory, found the
 * same way initialize finds it.
 */
package app.chatroom.im

import android.content.Context
import app.util.android.deleteFileByPath

internal object SdkStorageInitializer : () -> Unit {
    override fun invoke() {
        val storagePath : String? = ImManager.config.storagePath?.ifBlank { null } ?:
        ImManager.context?.getDir("nim", Context.MODE_PRIVATE)?.absolutePath

        deleteFileByPath(storagePath)
    }
}
