/*
 * Gives Java callers a static getter for the member module's shared logger.
 */
package app.member

object LoggerHolder {
    @JvmStatic
    val logger = MemberManager.logger
}
