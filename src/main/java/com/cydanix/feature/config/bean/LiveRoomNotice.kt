package com.cydanix.feature.config.bean

import app.common.model.JsonModel

/**
 * A section of the app configuration that the app keeps but does not read.
 */
class LiveRoomNotice : JsonModel()
