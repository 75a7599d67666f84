package com.daltavia.core.common.bean.im

import app.common.model.JsonModel

/**
 * The match notice carried by a custom IM message.
 */
open class EchoBean : JsonModel()
