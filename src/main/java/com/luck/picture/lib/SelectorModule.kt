/*
 * Holds the one shared logger used by the selector's classes.
 */
package com.luck.picture.lib

import app.log2.Log2
import app.log2.Logger

object SelectorModule {
    @JvmField
    val logger: Logger = Log2.createLogger("core-uikit:selector")
}
