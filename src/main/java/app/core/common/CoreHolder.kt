/*
 * Holds a process-wide context only as a weak reference, plus the shared logger that
 * LoggerProvider hands out.
 */
package app.core.common

import android.content.Context
import app.log2.Log2
import java.lang.ref.WeakReference

/**
 * 用于保存全局引用，但是只保存弱引用，避免内存泄漏
 */
object CoreHolder {
    var contextRef: WeakReference<Context>? = null
        private set
    val logger = Log2.createLogger("core-common")

    @JvmStatic
    fun setContext(context: Context?) {
        contextRef = WeakReference(context)
    }
}
