/*
 * Initializes the Ali verification SDK with a context and logs whether this call did the setup or
 * found it already done.
 */
package feature.auth.ali

import android.content.Context
import com.alibaba.security.realidentity.RPVerify
import feature.auth.common.AuthLogs
import java.util.concurrent.atomic.AtomicBoolean

object AliSdkInitializer {

    private val TAG = ""
    private val initialized = AtomicBoolean(false)

    fun init(context: Context) {
        if (!initialized.get()) {
            // The flag is set before the SDK call, so later calls only log.
            initialized.set(true)
            RPVerify.init(context) // 初始化sdk
            AuthLogs.logger.verbose(TAG, "checkOrInit :: initializing")
        } else {
            AuthLogs.logger.verbose(TAG, "checkOrInit :: already initialized")
        }
    }
}
