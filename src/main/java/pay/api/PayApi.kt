/*
 * Holds the pay feature's shared logger and passes a version string as the value inside
 * PayManager's configureWx block.
 */
package pay.api

import android.content.Context
import app.log2.Log2
import app.log2.Logger
import app.pay.PayManager

object PayApi {

    /**
     * PaySceneManager writes its scene logs through this logger.
     */
    val payModule: Logger = Log2.createLogger("feature:pay-api")

    fun navigate(context: Context, version: String) {
        PayManager.configure(context) {
            configureWx {
                value = version
            }
        }
    }
}
