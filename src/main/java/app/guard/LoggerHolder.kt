package app.guard

import app.guard.util.Logger

/**
 * Hidden from Java callers, so Kotlin code in the module shares this one Logger.
 */
@JvmSynthetic
@get:JvmSynthetic
internal val logger = Logger.instance
