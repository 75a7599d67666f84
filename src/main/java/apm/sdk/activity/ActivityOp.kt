/*
 * Activity lifecycle steps, whose declaration order drives ActivityRecord's >= comparisons.
 */
package apm.sdk.activity

enum class ActivityOp {
    NONE,
    INIT,
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
