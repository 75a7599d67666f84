package com.obdavex.member.data.bean

import androidx.annotation.Keep
import app.common.event.EventBaseModel

/**
 * 标识爱情宣言修改完成
 */
@Keep
class LoveDeclarationEditedEvent : EventBaseModel()
