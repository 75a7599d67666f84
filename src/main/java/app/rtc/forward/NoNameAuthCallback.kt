/*
 * Single-method callback that receives an anonymous auth string to show locally.
 */
package app.rtc.forward

interface NoNameAuthCallback {
    fun showLocalNoNameAuthIv(anonymousAuth: String)
}
