/*
 * Event model with a tab tag that can be reassigned after creation.
 */
package app.msg.event

import app.common.event.EventBaseModel

class TabTagEvent(var tabTag: String) : EventBaseModel()
