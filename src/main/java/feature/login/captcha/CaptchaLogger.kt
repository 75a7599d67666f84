/*
 * Shared logger for the captcha feature, created under its module name.
 */
package feature.login.captcha

import app.log2.Log2
import app.log2.Logger

val logger: Logger = Log2.createLogger("feature:login:login-captcha")
