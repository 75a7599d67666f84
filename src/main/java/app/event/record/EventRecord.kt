/*
 * Holds properties keyed by property key in insertion order, and prints them as a bracketed,
 * comma-separated list.
 */
package app.event.record

class EventRecord {

    private val properties = LinkedHashMap<String, Property>()

    fun put(property: Property) {
        // A repeated key replaces its value but keeps its first position.
        properties[property.key] = property
    }


    fun putString(key: String, value: String?) {
        put(Property(key, value))
    }

    fun putBoolean(key: String, value: Boolean) {
        put(Property(key, value.toString()))
    }

    override fun toString(): String {
        return properties.values.joinToString(separator = ",", prefix = "[", postfix = "]")
    }
}
