/*
 * Holds one logger created under the recommend-dialogs feature tag.
 */
package recommend.dialogs

import app.log2.Log2

object RecommendDialogsFeature {
    val feature = Log2.createLogger("feature:recommend_dialogs")
}
