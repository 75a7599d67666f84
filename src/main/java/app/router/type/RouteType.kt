/*
 * Route component kinds, each with an integer code; valueOf(Int) maps a code back to its kind, or
 * to null if the code is unknown.
 */
package app.router.type

enum class RouteType(val value: Int) {
    ACTIVITY(0),
    FRAGMENT(1),
    COMPONENT(2);

    companion object {
        @JvmStatic
        fun valueOf(value: Int) = when(value) {
            ACTIVITY.value -> ACTIVITY
            FRAGMENT.value -> FRAGMENT
            COMPONENT.value -> COMPONENT
            else -> null
        }
    }
}
