/*
 * Holds the share module's logger and looks up the UserPlugin analytics service again on each
 * access.
 */
package app.share

import app.analytics.Analytics
import app.analytics.sensors.UserPlugin
import app.log2.Log2
import app.log2.Logger

object ShareLogs {

    val logger: Logger = Log2.createLogger("core-share")

    val serviceApi: UserPlugin?
        get() = Analytics.findService(UserPlugin::class.java)
}
