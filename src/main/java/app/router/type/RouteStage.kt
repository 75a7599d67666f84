/*
 * The stages a route call's state can hold, listed from PENDING through CLEANUP.
 */
package app.router.type

enum class RouteStage {
    PENDING,
    PARSING,
    EXECUTION,
    CLEANUP
}
