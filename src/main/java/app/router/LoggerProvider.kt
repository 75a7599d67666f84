/*
 * Exposes RouterCore's current logger as a top-level property, read on each access.
 */
package app.router

import app.log2.Logger

val logger: Logger
    get() = RouterCore.logger
