/*
 * Event sink whose vararg and builder helpers both funnel into trackMap, the one method an
 * implementation must supply.
 */
package apm.sdk.event

interface EventSink {
    fun trackParams(eventName: String, vararg parameter: Pair<String, String>) {
        trackMap(eventName, mapOf(*parameter))
    }

    fun trackMap(eventName: String, map: Map<String, String>?)

    fun trackBuilder(eventName: String, builder: ((HashMap<String, String>.() -> Unit))?) {
        val map = builder?.let {
            val params = hashMapOf<String, String>()
            params.it()
            params
        }
        trackMap(eventName, map)
    }
}
