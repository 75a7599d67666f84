package app.event.record

/**
 * Only key is a property. value is a plain constructor parameter.
 */
class Property(val key:String,value:String?)
