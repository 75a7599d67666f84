/*
 * Event model that carries one nullable tag string.
 */
package app.msg.event

import app.common.event.EventBaseModel

class TagEvent(val tag: String?) : EventBaseModel()
