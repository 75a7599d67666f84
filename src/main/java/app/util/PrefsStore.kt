/*
 * Reads and writes strings in a private SharedPreferences file. If the app context can't be
 * obtained, reads return null and writes do nothing.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import app.core.common.utils.AppContext

object PrefsStore {

    private val prefs: SharedPreferences? = runCatching { AppContext.get() }.getOrNull()?.getSharedPreferences("milian_remote_preferences", Context.MODE_PRIVATE)

    /**
     * A missing key reads as an empty string, not null, whenever preferences exist.
     */
    fun getString(key: String): String? = prefs?.getString(key, "")
    fun putString(key: String, value: String?) {
        prefs?.edit()?.putString(key, value)?.apply()
    }
}
