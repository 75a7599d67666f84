/*
 * Chooses where SerialTaskQueue runs each task: the worker thread or the main thread.
 */
package app.queue

enum class Scheduler2 {
    DEFAULT,
    UI
}
