/*
 * Initializes the gift module by logging the call and then passing the application context to
 * HttpInitializer.
 */
package app.gift.core

import android.app.Application
import android.content.Context
import app.gift.common.GiftConstants
import app.network.init.HttpInitializer
import java.lang.ref.WeakReference

internal object GiftSdk {
    private const val tag = "a"

    fun init(context: Context) {
        GiftConstants.logger.i(tag, "initialize ::")
        val application = if (context is Application) {
            WeakReference(context)
        } else {
            WeakReference(context.applicationContext)
        }
        // Throws ClassCastException if applicationContext is not an Application.
        HttpInitializer.init(context.applicationContext as Application)
    }
}
