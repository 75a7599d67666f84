/*
 * Kick-out event model; time defaults to creation time, and toString leaves out the reconnect
 * flag.
 */
package app.member.event

import app.common.event.EventBaseModel

class KickOutEvent(
    val kickOut: Boolean = false,
    val time: Long = System.currentTimeMillis(),
    val reconnect: Boolean = false
) : EventBaseModel() {
    override fun toString(): String {
        return "${KickOutEvent::class.java.simpleName}(kickOut=$kickOut,time=$time)"
    }
}
