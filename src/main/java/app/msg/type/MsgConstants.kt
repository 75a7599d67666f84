/*
 * Holds one integer constant, code, for the message module.
 */
package app.msg.type

object MsgConstants {

    val code = 207

}
