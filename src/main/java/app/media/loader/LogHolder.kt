/*
 * Holds one shared logger, used for tagged log lines throughout the image loader code.
 */
package app.media.loader

import app.log2.Log2
import app.log2.Logger

class LogHolder {

    companion object {
        val logger: Logger = Log2.createLogger("base-media:imageloader")
    }
}
