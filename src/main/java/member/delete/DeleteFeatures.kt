/*
 * Holds the shared logger for the member deletion feature.
 */
package member.delete

import app.log2.Log2

object DeleteFeatures {
    val deleteFeature = Log2.createLogger(":feature:member:delete")

}
