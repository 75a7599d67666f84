package app.event.record

/**
 * Both key and value are properties.
 */
data class Property(val key:String,val value:String?)
