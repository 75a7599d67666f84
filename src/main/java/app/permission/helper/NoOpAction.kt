/*
 * Shared do-nothing callback, used as a button action that needs no response.
 */
package app.permission.helper

object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
