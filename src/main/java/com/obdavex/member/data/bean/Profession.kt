/*
 * A profession node with an id, a name and a nullable sub-list, nesting into a tree; pickers show
 * its name.
 */
package com.obdavex.member.data.bean

import androidx.annotation.Keep
import app.common.model.JsonModel
import com.contrarywind.interfaces.IPickerViewData

@Keep
data class Profession(val id: Int, var name: String, var professions: ArrayList<Profession>?) : JsonModel(), IPickerViewData {
    override fun getPickerViewText(): String {
        return name
    }

}
