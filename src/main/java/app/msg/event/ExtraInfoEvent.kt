package app.msg.event

import app.common.event.EventBaseModel

/**
 * 信息Event
 */
class ExtraInfoEvent(val header: String?, val subtitle: String?, val footer: String?, val content: String?, val action: String?) : EventBaseModel()
