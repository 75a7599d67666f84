/*
 * Holds three nullable option lists: pledge strings, profession trees and region trees.
 */
package com.obdavex.member.data.bean

import androidx.annotation.Keep
import app.common.model.JsonModel

@Keep
data class MineBaseInfoShowBean(var pledges: ArrayList<String>?, var profession: ArrayList<Profession>?, var region: ArrayList<Region>?) : JsonModel()
