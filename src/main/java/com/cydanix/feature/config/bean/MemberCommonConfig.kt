/*
 * Keeps raw id-to-name maps for height, education and salary, and turns each one into a list of
 * picker items every time it is read.
 */
package com.cydanix.feature.config.bean

import com.contrarywind.interfaces.IPickerViewData
import androidx.annotation.Keep
import app.common.model.JsonModel

@Keep
class MemberCommonConfig {
    var height: Map<String, String>? = null
    var education: Map<String, String>? = null
    var salary: Map<String, String>? = null

    /**
     * A null map gives null, so absent differs from empty, and an empty map gives an empty list.
     * Item order follows the map's iteration order.
     */
    private fun getInfoConfig(map: Map<String, String>?): ArrayList<SelectInfoBean>? {
        return if (map != null) {
            ArrayList<SelectInfoBean>().apply {
                map.forEach {
                    add(SelectInfoBean(it.key, it.value))
                }
            }
        } else {
            null
        }
    }

    /**
     * Builds a fresh list on each access, so later changes to height show up.
     */
    val heightConfig
        get() = getInfoConfig(height)
    val educationConfig
        get() = getInfoConfig(education)
    val salaryConfig
        get() = getInfoConfig(salary)

    data class SelectInfoBean(
        var id: String? = null,
        var name: String?
    ) : JsonModel(), IPickerViewData {
        // The picker shows an empty string when name is null.
        override fun getPickerViewText(): String {
            return name ?: ""
        }

    }
}
