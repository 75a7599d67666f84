/*
 * Turns JSON text into a SessionInfo with Gson. Any exception during parsing is printed, and the
 * method returns null instead of throwing.
 */
package app.session.parse

import app.session.event.SessionInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class SessionParser {

    fun parseSession(text: String) : SessionInfo? {
        try {
            val type = object : TypeToken<SessionInfo>() {}.type
            return Gson().fromJson<SessionInfo>(text, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
