/*
 * Describes one item in the list shown by the plus button. Its type starts at -1, which matches
 * neither BOTTOM_TYPE constant.
 */
package com.garsavo.bean

import app.common.model.JsonModel

/**
 * description：点击加号位置列表布局 bean
 */
class MessageInputBottom : JsonModel() {

    var iconId = 0
    var title: String? = null
    var type = -1
    var isRed = false
    var show = true

    companion object {
        const val BOTTOM_TYPE_PICTURE = 0 //图片
        const val BOTTOM_TYPE_CAMERA = 1  //摄像机
    }
}
