/*
 * Event model holding a mutable string that starts as the constructor argument.
 */
package common.model.text

import app.common.event.EventBaseModel

/**
 * 字符串标记
 */
class StringHolder(from: String) : EventBaseModel() {
    var value: String = from
}
