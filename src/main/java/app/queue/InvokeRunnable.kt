/*
 * Adapts a Kotlin lambda to Runnable so a Handler can post it.
 */
package app.queue

class InvokeRunnable(val init: () -> Unit) : Runnable {
    override fun run() {
        this.init()
    }
}
