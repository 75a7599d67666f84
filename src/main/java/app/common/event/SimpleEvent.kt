/*
 * Payload-free event, told apart from others only by its class.
 */
package app.common.event

class SimpleEvent : EventBaseModel()
