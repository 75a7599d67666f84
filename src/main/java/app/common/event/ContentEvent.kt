/*
 * Event carrying a flag and optional content text, both with defaults when omitted.
 */
package app.common.event

class ContentEvent(val flag: Boolean = false, val content: String? = null) : EventBaseModel()
