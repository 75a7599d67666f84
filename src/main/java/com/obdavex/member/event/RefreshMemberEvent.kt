/*
 * Empty event class that adds no fields to EventBaseModel, so only its type tells it apart.
 */
package com.obdavex.member.event

import androidx.annotation.Keep
import app.common.event.EventBaseModel

@Keep
class RefreshMemberEvent: EventBaseModel()
