/*
 * Serializable, mutually comparable records that carry a creation date.
 */
package app.msg.data

import java.io.Serializable
import java.util.Date

interface Timestamped : Serializable, Comparable<Timestamped> {
    val createdAt: Date
}
