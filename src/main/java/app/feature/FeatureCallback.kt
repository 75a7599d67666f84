/*
 * Serves IPC data requests for the feature string. On request code 0 it fetches the encrypted
 * features through EnvFeatures and passes them back through the caller's IpcCallback; any other
 * code gets no reply at all. The context is held weakly, and if it has been collected the caller
 * receives null instead of data.
 */
package app.feature

import android.content.Context
import app.guard.LoggerHolder
import app.ipc.IpcCallback
import app.ipc.IpcStub
import java.lang.ref.WeakReference

/**
 * @suppress
 */
internal class FeatureCallback(context: Context) : IpcStub() {
    private val tag = FeatureCallback::class.java.simpleName

    /**
     * Held weakly so this binder stub does not keep the context from being collected.
     */
    private val contextRef = WeakReference(context)

    override fun getData(request: Int, callback: IpcCallback?) {
        when (request) {
            0 -> {
                LoggerHolder.logger.i(tag, "getData :: request features")
                // The reference is read again for the fetch, so it can clear in between;
                // fetchFeatures then answers null itself.
                if (contextRef.get() == null) {
                    try {
                        LoggerHolder.logger.i(tag, "getData :: context is null")
                        // Only this null reply is wrapped in a try; the reply with data is made
                        // later on the worker thread without one.
                        callback?.onData(null)
                    } catch (e: Exception) {
                        LoggerHolder.logger.e(tag, "getData :: call with null : exp = ${e.message}")
                        e.printStackTrace()
                    }
                } else {
                    LoggerHolder.logger.i(tag, "getData :: fetch features")
                    EnvFeatures.fetchFeatures(contextRef.get()) { data ->
                        LoggerHolder.logger.i(tag, "getData :: result features")
                        callback?.onData(data)
                    }
                }
            }
            else -> {

            }
        }
    }
}
