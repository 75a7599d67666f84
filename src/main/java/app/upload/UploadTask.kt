/*
 * A runnable that reads all stored local data and locks it in the store. It then hands the data to
 * the uploader and passes the upload outcome back to the store through a callback.
 */
package app.upload

import apm.sdk.ApmLogger
import com.daltavia.apm.core.tools.dispatcher.storage.IStorageManager
import com.daltavia.apm.core.tools.dispatcher.uploader.IUploader

class UploadTask(private val uploader: IUploader, private val store: IStorageManager) : Runnable {
    private val tag: String = UploadTask::class.java.simpleName

    override fun run() {
        try {
            val allLocalData = store.getData()
            if (allLocalData.isEmpty()) {
                ApmLogger.get().verbose(tag, "run :: no local data")
                return
            }
            // The whole batch is locked before the upload starts. The callback forwards its
            // success flag and data to markResult.
            store.lockData(allLocalData)
            uploader.uploadLocalData(allLocalData) { success: Boolean, data ->
                store.markResult(success, data)
            }

            ApmLogger.get().verbose(tag, "run :: uploading : count = ${allLocalData.size} ")
        } catch (e: Exception) {
            // Any exception from the store or the uploader is logged here and not rethrown, so run
            // always returns normally.
            ApmLogger.get().error(tag, "run :: error, exp = " + e.message)
            e.printStackTrace()
        }
    }
}
