package app.router

import app.log2.Logger

/**
 * The router's logger: every call forwards unchanged to the app.log2 Logger it wraps.
 */
internal class LoggerWrapper(
    var impl: Logger,
) : Logger by impl
