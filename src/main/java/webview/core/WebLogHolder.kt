/*
 * Holds one logger, created once under the 'core:webview' name and shared by the web view code.
 */
package webview.core

import app.log2.Log2
import app.log2.Logger

/**
 * WebLog
 */
object WebLogHolder {
    val logger: Logger = Log2.createLogger("core:webview")
}
