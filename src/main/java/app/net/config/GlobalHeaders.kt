/*
 * Nullable header values for global use, all unset by default, with enablement on.
 */
package app.net.config

data class GlobalHeaders(
    var codeTag: String? = null,
    var apiKey: String? = null,
    var channel: String? = null,
    var memberId: String? = null,
    var uuid: String? = null,
    var agoraSdkVersion: String? = null,
    var enable: Boolean = true
)
