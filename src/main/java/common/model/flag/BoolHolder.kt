package common.model.flag

import app.common.event.EventBaseModel

/**
 * 内部使用bool值标记
 */
class BoolHolder(val value: Boolean) : EventBaseModel()
