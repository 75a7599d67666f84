/*
 * Event type with no fields that extends EventBaseModel; its class alone identifies the event.
 */
package com.obdavex.live.api.data.event

import androidx.annotation.Keep
import app.common.event.EventBaseModel

@Keep
class EventLiveFinish : EventBaseModel()
