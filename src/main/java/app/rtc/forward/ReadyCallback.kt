/*
 * Single-method callback that signals readiness through a no-argument onReady call.
 */
package app.rtc.forward

interface ReadyCallback {
    fun onReady()
}
