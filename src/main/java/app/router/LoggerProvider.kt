package app.router

import app.logger.Logger

/**
 * Read on every access, so it sees the logger installed by Router.initialize.
 */
val logger: Logger
    get() = RouterCore.logger
