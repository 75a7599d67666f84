package app.session.parse

import app.session.event.SessionInfo
import f.k.c.f_2

internal class SessionParser {

    fun parseSession(text: String) : SessionInfo? {
        try {
            val type = object : f.k.c.y.a<SessionInfo>() {}.e()
            return f_2().k<SessionInfo>(text, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
