/*
 * Event carrying a VideoRoom together with a Long time value.
 */
package com.garsavo.event

import androidx.annotation.Keep
import app.common.event.EventBaseModel
import com.daltavia.core.common.bean.live.VideoRoom

@Keep
class EventEnterRoom(var room: VideoRoom, var time: Long) : EventBaseModel()
