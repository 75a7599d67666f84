package feature.auth.common

import app.log2.Logger
import feature.auth.entry.AuthEntry

/**
 * The auth feature's logger, the one [AuthEntry] creates.
 */
object AuthLogs {
    val logger: Logger
        get() = AuthEntry.logger
}
