/*
 * Minimal queue contract; SerialTaskQueue accepts tasks only after start.
 */
package app.queue

interface TaskQueue {
    fun execute(runnable: Runnable?)

    fun start()
}
