/*
 * Holds one logger created under the general recommend feature tag.
 */
package recommend.feature

import app.log2.Log2

object RecommendFeature {
    val feature = Log2.createLogger("feature:recommend")
}
