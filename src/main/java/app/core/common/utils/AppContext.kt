package app.core.common.utils

import android.content.Context

/**
 * The application context, set once by the Application at start.
 */
object AppContext {

    private lateinit var appContext: Context

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun get(): Context = appContext

    @JvmStatic
    fun getContext(): Context = appContext
}
