/*
 * Event model built from an optional string argument that defaults to null.
 */
package common.model.text

import app.common.event.EventBaseModel

class StringArgs(s: String? = null) : EventBaseModel()
