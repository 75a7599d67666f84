package app.log2.db

import app.log2.LogManager
import app.util.android.isMainProcess

/**
 * Whether this process is the app's main one; without a context yet, it counts as the main one.
 */
object MultiProcessCheck {
    @JvmStatic
    fun isMainProcess(): Boolean {
        val context = LogManager.getContext() ?: return true
        return isMainProcess(context)
    }
}
