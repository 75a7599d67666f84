/*
 * Creates the package-level logger named "feature:config", which ConfigManager uses for its
 * messages.
 */
package feature.config

import app.log2.Log2
import app.log2.Logger

val logger: Logger = Log2.createLogger("feature:config")
