/*
 * Holds one random 32-character hex id, made when the object is first used; generateId makes new
 * ones on each call.
 */
package app.util

import java.util.UUID

object SessionIds {

    val sessionId: String = generateId()

    fun generateId(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }
}
