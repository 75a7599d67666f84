/*
 * Common base type that EventBusUtils expects every posted event to extend.
 */
package app.common.event

open class EventBaseModel
