package app.event.record

class EventRecord {

    private val properties = LinkedHashMap<String, Property>()

    fun put(property: Property) {
        // A property with an existing key replaces the old one and keeps its original position.
        properties[property.key] = property
    }


    fun putString(key: String, o: String?) {
        put(Property(key, o))
    }

    fun putBoolean(key: String, o: Boolean) {
        put(Property(key, o.toString()))
    }

    override fun toString(): String {
        return properties.values.joinToString(separator = ",", prefix = "[", postfix = "]")
    }
}
