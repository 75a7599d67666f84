package app.videos

import app.log2.Log2

/**
 * Logger for the videos feature.
 */
val VideoLogger = Log2.createLogger("feature:videos")
