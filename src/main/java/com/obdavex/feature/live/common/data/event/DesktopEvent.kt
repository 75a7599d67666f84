/*
 * Event that ScreenBroadcastReceiver posts with back set to false.
 */
package com.obdavex.feature.live.common.data.event

import androidx.annotation.Keep
import app.common.event.EventBaseModel

@Keep
class DesktopEvent(var back: Boolean = false) : EventBaseModel()
