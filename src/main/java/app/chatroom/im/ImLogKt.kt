/*
 * Creates one logger tagged "core:im" that code in this module can share.
 */
package app.chatroom.im

import app.log2.Log2
import app.log2.Logger

internal val log: Logger = Log2.createLogger("core:im")
