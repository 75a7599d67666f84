/*
 * Shared no-op action for places that need a () -> Unit.
 */
package app.msg.ui

object EmptyAction : () -> Unit {
    override fun invoke() {
        /* no-op */
    }
}
