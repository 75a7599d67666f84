package app.router

import app.logger.Logger

/**
 * Read on every call, so it sees the logger installed by Router.initialize.
 */
fun getLogger(): Logger {
    return RouterCore.logger
}
