/*
 * Payload-free event; subscribers react to its type alone.
 */
package app.common.event

class RefreshEvent : EventBaseModel()
