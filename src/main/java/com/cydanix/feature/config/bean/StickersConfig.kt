/*
 * Config model pairing a ColorListBg list with a list of sticker strings.
 */
package com.cydanix.feature.config.bean

import app.common.model.JsonModel
import java.util.ArrayList

class StickersConfig : JsonModel() {
    var color_list: ArrayList<ColorListBg>? = null
    var stickers_list: ArrayList<String>? = null
}
