/*
 * Groups the optional request features, each with defaults; configureGlobalHeaders edits the
 * headers in place and keeps the same instance.
 */
package app.net.config

data class FeatureConfig(
    var globalHeaders: GlobalHeaders = GlobalHeaders(),
    val urlReplace: UrlReplaceConfig = UrlReplaceConfig(),
    val fieldEncryption: FieldEncryptionConfig = FieldEncryptionConfig(),
    val customToken: CustomTokenConfig = CustomTokenConfig(),
    val hostSwitch: HostSwitchConfig = HostSwitchConfig(),
) {

    fun configureGlobalHeaders(init: GlobalHeaders.() -> Unit) {
        globalHeaders = globalHeaders.apply(init)
    }
}
