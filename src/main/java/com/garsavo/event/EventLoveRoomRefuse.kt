/*
 * Event carrying one optional content string, which may be null.
 */
package com.garsavo.event

import androidx.annotation.Keep
import app.common.event.EventBaseModel

@Keep
class EventLoveRoomRefuse(val content: String?) : EventBaseModel()
