package com.garsavo.bean

import app.common.model.JsonModel

/**
 * 曝光卡片，本地UI样式bean
 */
class LocalCardUIBean : JsonModel()
