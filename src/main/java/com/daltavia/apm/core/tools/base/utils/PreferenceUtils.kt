/*
 * Wraps one private SharedPreferences file for string reads and writes. It is opened once, on
 * first access to the object; if the app context is null then, reads return null and writes do
 * nothing.
 */
package com.daltavia.apm.core.tools.base.utils

import android.content.Context
import android.content.SharedPreferences
import apm.sdk.ApmSdk

object PreferenceUtils {

    const val DALTAVIA_APM_SPNAME = "milianapm_preferences"

    var preference: SharedPreferences? = null

    init {
        preference = ApmSdk.instance.appContext?.getSharedPreferences(DALTAVIA_APM_SPNAME, Context.MODE_PRIVATE)
    }

    fun getString(key: String): String? {
        // A missing key returns an empty string rather than null.
        return preference?.getString(key, "")
    }

    fun putString(key: String, value: String?) {
        preference?.edit()?.let {
            it.putString(key, value)
            it.apply()
        }
    }

}
