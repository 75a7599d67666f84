package com.obdavex.member.data.bean

import androidx.annotation.Keep
import app.common.event.EventBaseModel

/**
 * 标识爱情测试完成
 */
@Keep
class LoveTestFinishEvent : EventBaseModel()
