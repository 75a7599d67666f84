/*
 * A region node with an id, a name and nullable children, nesting into a tree; pickers show its
 * name.
 */
package com.obdavex.member.data.bean

import androidx.annotation.Keep
import app.common.model.JsonModel
import com.contrarywind.interfaces.IPickerViewData

@Keep
data class Region(val id: Int, var name: String, var children: ArrayList<Region>?) : JsonModel(), IPickerViewData {
    override fun getPickerViewText(): String {
        return name
    }
}
