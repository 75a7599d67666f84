/*
 * Mutable holder for current and previous titles, the last event, and H5 URLs and titles; every
 * field starts null.
 */
package app.analytics.store

data class DataStore(
    var currentTitle: String? = null,
    var lastTitle: String? = null,
    var lastEvent: String? = null,
    var currentH5Url: String? = null,
    var lastH5Url: String? = null,
    var currentH5Title: String? = null,
    var lastH5Title: String? = null
)
