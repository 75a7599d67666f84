package app.msg.event

import app.common.event.EventBaseModel

/**
 * 信息Event
 */
class ExtraInfoEvent(val context: String?, val nftSecondCopyWriting: String?, val page: String?, val content: String?, val expoEvent: String?) : EventBaseModel()
