/*
 * Runs a CompressTask and logs it. It either runs on the calling thread and returns the output
 * path, or runs in the background through ThreadUtils and hands the result to a callback.
 */
package app.media.loader.task

import app.queue.ThreadUtils
import app.media.loader.LogHolder

object CompressUtils {

    val TAG = "b"

    /**
     * Blocks until the task finishes. The progress lambda goes straight to the task, and
     * VideoCompressTask never calls it.
     */
    @JvmStatic
    fun compress(compressTask: CompressTask, progress: ((Float) -> Unit)? = null): String? {
        LogHolder.logger.info(TAG, "compress :: task = $compressTask")
        return compressTask.compress(progress)
    }

    @JvmStatic
    fun compressAsync(
        compressTask: CompressTask,
        progress: ((Float) -> Unit)? = null,
        callback: ((String?) -> Unit)? = null
    ) {
        LogHolder.logger.info(TAG, "compressAsync :: task = $compressTask")
        // The callback runs on the background thread rather than the caller's. A null output means
        // the task failed.
        ThreadUtils.runInBackground {
            val output = compress(compressTask, progress)
            callback?.invoke(output)
        }
    }
}
