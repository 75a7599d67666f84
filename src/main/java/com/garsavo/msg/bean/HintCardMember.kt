/*
 * JSON model for one side of a hint card, whose hobby labels are split by their highlight flag
 * into two lists.
 */
package com.garsavo.msg.bean

import app.common.model.JsonModel
import java.util.ArrayList

class HintCardMember : JsonModel() {
    var label: String? = null
    var info: String? = null
    var mvp_label: String? = null
    var hobby_label: List<HobbyLabel>? = null

    /**
     * Labels with highlight true; null when hobby_label is null, and an empty list when none
     * match.
     */
    val commonPoint: List<HobbyLabel>?
        get() {
            val list = hobby_label ?: return null
            val labels = ArrayList<HobbyLabel>()
            for (hobby in list) {
                if (hobby.highlight == true) {
                    labels.add(hobby)
                }
            }
            return labels
        }
    /**
     * The complement of commonPoint: highlight false or null, so each label lands in exactly one
     * of the two lists.
     */
    val interestTags: List<HobbyLabel>?
        get() {
            val list = hobby_label ?: return null
            val labels = ArrayList<HobbyLabel>()
            for (hobby in list) {
                if (hobby.highlight != true) {
                    labels.add(hobby)
                }
            }
            return labels
        }


    class HobbyLabel : JsonModel() {
        var name: String? = null
        var highlight: Boolean? = null
    }
}
