/*
 * Immutable event model carrying a selected flag that is fixed at construction.
 */
package app.focus.state

import app.common.event.EventBaseModel

class FocusSelectedState(
  val selected: Boolean
) : EventBaseModel()
