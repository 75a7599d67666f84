package com.obdavex.member.data.bean

import androidx.annotation.Keep
import app.common.model.JsonModel

/**
 * 任务列表
 */
@Keep
class TaskListBean(
    var newbie: List<Task>? = null,
    var daily: List<Task>? = null
) : JsonModel() {
}
