/*
 * Callbacks reporting a session operation's start, error code, boolean result or thrown failure.
 */
package app.session

internal interface SessionCallback {
    fun onStart()
    fun onError(code: Int, msg: String?)
    fun onResult(result: Boolean, msg: String?)
    fun onFailure(cause: Throwable)
}
