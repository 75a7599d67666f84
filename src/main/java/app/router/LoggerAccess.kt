/*
 * Exposes the logger currently held by RouterCore through a top-level function.
 */
package app.router

import app.log2.Logger

fun getLogger(): Logger {
    return RouterCore.logger
}
