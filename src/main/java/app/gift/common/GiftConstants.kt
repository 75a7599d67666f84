package app.gift.common

import app.log2.Log2
import app.log2.Logger
import f.k.c.Gson
import f.k.c.GsonBuilder

internal val logger: Logger = Log2.createLogger("feature:gift")

/**
 * Pretty printing makes output span lines; shared across this module.
 */
internal val gson: Gson = GsonBuilder().setPrettyPrinting().create()
