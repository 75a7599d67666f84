/*
 * Handles the binding to a guard service. Once connected, it asks the remote IpcStub for request
 * 0, unbinds when the answer arrives and hands the data to callback, which is cleared after one
 * use. A null answer, or a failure while sending the request, is reported as an empty string.
 * startTime is taken at construction, so the logged cost spans binding plus the remote fetch. The
 * config parameter is not kept.
 */
package app.guard2

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.SystemClock
import app.guard.logger
import app.ipc.IpcCallback
import app.ipc.IpcStub

internal class GuardServiceConnection(
    private val context: Context,
    config: GuardConfig
) : ServiceConnection {
    private val tag = GuardServiceConnection::class.java.simpleName

    /**
     * Must be set before the connection completes. It is invoked at most once, with "" standing in
     * for missing data, and then set to null.
     */
    var callback: ((String) -> Unit)? = null

    /**
     * Written from the binder callback; volatile makes the write visible to other threads.
     */
    @Volatile
    private var resultReceived: Boolean = false

    @Volatile
    private var startTime: Long = SystemClock.elapsedRealtime()

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        logger.d(tag, "onServiceConnected :: component name = $name, service = ${binder?.javaClass?.canonicalName ?: "null"}")
        try {
            IpcStub.asInterface(binder).getData(0, object : IpcCallback.Stub() {
                override fun onData(data: String?) {
                    val cost = SystemClock.elapsedRealtime() - startTime
                    logger.d(tag, "getData :: cost = $cost, data = $data")
                    resultReceived = true
                    // 解绑服务释放资源。
                    try {
                        // Unbinding happens before the callback runs, so the service is released
                        // even if the callback throws.
                        context.unbindService(this@GuardServiceConnection)
                        logger.d(tag, "getData :: service un-bind success")
                    } catch (e: Exception) {
                        logger.d(tag, "getData :: service un-bind failed, exp = ${e.message}")
                        e.printStackTrace()
                    }

                    // 发起回调
                    callback?.invoke(data ?: "")
                    callback = null
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure in obtaining the interface or sending the request ends here, and the
            // callback still gets an answer of "".
            callback?.invoke("")
            callback = null
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        logger.d(tag, "onServiceDisconnected")
    }
}
