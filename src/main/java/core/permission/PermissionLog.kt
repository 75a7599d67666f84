/*
 * Shares one logger, named core-permission, across the permission package.
 */
package core.permission

import app.log2.Log2
import app.log2.Logger

object PermissionLog {

    val logger: Logger = Log2.createLogger("core-permission")
}
