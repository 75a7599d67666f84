/*
 * Sign contract: the callback receives a success flag and an optional message string.
 */
package app.redpacket.sign

interface SignTask {

    /**
     * 签到
     */
    fun sign(callback: (Boolean, String?) -> Unit)
}
