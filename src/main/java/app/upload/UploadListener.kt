/*
 * A single-method callback that gets an upload's success flag and the local entities it covered.
 */
package app.upload

import com.daltavia.apm.core.tools.dispatcher.storage.entity.LocalDataEntity

fun interface UploadListener {
    fun onFinish(success: Boolean, data: List<LocalDataEntity>)
}
