/*
 * Event model that carries one nullable text string.
 */
package app.msg.event

import app.common.event.EventBaseModel

class TextEvent(val text: String?) : EventBaseModel()
