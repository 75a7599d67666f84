package app.util

import android.content.Context
import android.content.SharedPreferences
import apm.sdk.ApmSdk

object PrefsStore {

    /**
     * If no app context exists on first use, prefs stays null, and every call does nothing or
     * returns null.
     */
    private val prefs: SharedPreferences? = ApmSdk.AppContextHolder.get()?.getSharedPreferences("milian_remote_preferences", Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs?.getString(key, "")
    fun putString(key: String, value: String?) {
        prefs?.edit()?.putString(key, value)?.apply()
    }
}
