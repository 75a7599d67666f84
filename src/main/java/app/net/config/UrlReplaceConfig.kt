/*
 * Mutable URL maps for replacement, empty and enabled by default.
 */
package app.net.config

data class UrlReplaceConfig(
    val supportUrls: MutableMap<String, String> = HashMap(),
    val replacements: MutableMap<String, String> = HashMap(),
    val enable: Boolean = true
)
