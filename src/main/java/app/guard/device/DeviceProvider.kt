/*
 * Contract for a source of device session ids, started with extra arguments.
 */
package app.guard.device

interface DeviceProvider {
    val sessionId: String
    fun initialize(args: Map<String, String>)
}
