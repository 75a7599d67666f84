/*
 * Serializable session data holding an optional name, which SessionParser fills from JSON.
 */
package app.session.event

import java.io.Serializable

class SessionInfo: Serializable {
    var name: String? = null
}
