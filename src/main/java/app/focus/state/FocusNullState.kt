package app.focus.state

import app.common.event.EventBaseModel

/**
 * Event model with no data; isChecked throws on every call.
 */
class FocusNullState : EventBaseModel() {
  // always fails; the state carries no value
  fun isChecked(): Boolean {
    throw NullPointerException()
  }
}
