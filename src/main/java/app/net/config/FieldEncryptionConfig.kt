/*
 * Lists the fields and APIs for field encryption; both switches default on.
 */
package app.net.config

data class FieldEncryptionConfig(
    val fields: List<String> = emptyList(),
    val enablePlainTextField: Boolean = true,
    val supportApi: List<String> = emptyList(),
    val enable: Boolean = true
)
