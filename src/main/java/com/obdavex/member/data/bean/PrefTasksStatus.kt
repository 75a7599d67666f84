package com.obdavex.member.data.bean

import app.common.model.JsonModel

/**
 * 用户新手任务完成状态
 */
class PrefTasksStatus(
        var newbie_finish_info: Boolean? = false,
        var newbie_finish_gallery: Boolean? = false,
        var newbie_real_name: Boolean? = false,
        var newbie_real_person: Boolean? = false,
        var newbie_voice_sign: Boolean? = false,
        var newbie_upload_video: Boolean? = false
) : JsonModel()
