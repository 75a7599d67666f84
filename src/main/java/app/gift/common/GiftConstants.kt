/*
 * A shared logger for the gift feature and a pretty-printing Gson instance.
 */
package app.gift.common

import app.log2.Log2
import app.log2.Logger
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GiftConstants {
    val logger: Logger = Log2.createLogger("feature:gift")

    val gson: Gson = GsonBuilder().setPrettyPrinting().create()
}
