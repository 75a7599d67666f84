/*
 * Config model holding ten nullable lists of Data entries, one female and one male list for each
 * of five prefixes; every Data carries three nullable strings.
 */
package com.cydanix.feature.config.bean

import app.common.model.JsonModel
import java.util.List

class TypeAndTagsBean : JsonModel() {
    var chatfemale: List<Data>? = null
    var chatMale: List<Data>? = null
    var lovefemale: List<Data>? = null
    var loveMale: List<Data>? = null
    var matchingFemale: List<Data>? = null
    var matchingMale: List<Data>? = null
    var matefemale: List<Data>? = null
    var mateMale: List<Data>? = null
    var treeholefemale: List<Data>? = null
    var treeholeMale: List<Data>? = null

    class Data : JsonModel() {
        var content: String? = null
        var nickname: String? = null
        var url: String? = null
    }
}
