/*
 * Wraps one page of video cards under room_list as a JsonModel.
 */
package com.obdavex.videos.api.beans

import app.common.model.JsonModel
import com.obdavex.videos.common.bean.VideoCardItemBean

class WrapVideoList : JsonModel() {
    var room_list: MutableList<VideoCardItemBean>? = null
}
