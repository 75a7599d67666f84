/*
 * Lists three display choices, Toast, Result and Custom, with no data attached.
 */
package app.pay.core.model

enum class DisplayType {
    Toast,

    Result,

    Custom
}
