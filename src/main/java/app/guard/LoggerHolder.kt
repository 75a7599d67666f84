/*
 * Shares one Logger instance across the module, with its getter hidden from Java.
 */
package app.guard

import app.log2.Logger

@JvmSynthetic
@get:JvmSynthetic
internal val logger = Logger.instance
