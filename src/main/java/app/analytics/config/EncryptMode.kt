/*
 * Encrypt modes, each carrying a numeric string code in value.
 */
package app.analytics.config

enum class EncryptMode(val value: String) {
    AES("1"),
    RSA("2")
}
