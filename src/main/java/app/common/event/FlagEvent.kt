/*
 * Marker event sent through EventBusUtils; subscribers select it by its class.
 */
package app.common.event

class FlagEvent(flag: Boolean, content: String?) : EventBaseModel()
