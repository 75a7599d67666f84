package com.obdavex.member.data.bean

import app.common.model.JsonModel

/**
 * 任务实体
 */
class Task(
    var name: String? = null,
    var desc: String? = null,
    var icon: String? = null,
    var amount: Int? = null,
    var jump_page: String? = null,
    var finish: Boolean? = null
) : JsonModel()
