/*
 * List of hosts for host switching, empty and enabled by default.
 */
package app.net.config

data class HostSwitchConfig(
    val hostList: List<String> = emptyList(),
    val enable: Boolean = true
)
