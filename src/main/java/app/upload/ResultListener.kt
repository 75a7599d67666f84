/*
 * A callback that receives only whether an operation succeeded.
 */
package app.upload

interface ResultListener {
    fun onResult(success: Boolean)
}
