/*
 * Startup result of the device SDK: not run yet, succeeded, or failed.
 */
package app.guard.device

enum class InitState {
    UN_INIT,
    SUCCESS,
    ERROR,
}
