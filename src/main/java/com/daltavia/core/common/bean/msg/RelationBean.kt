package com.daltavia.core.common.bean.msg

import app.common.model.JsonModel

class RelationBean : JsonModel() {

    companion object {
        const val RELATION_TYPE_DEFAULT = 0
        const val RELATION_TYPE_FOLLOW = 1
        const val RELATION_TYPE_BE_FOLLOW = 2
        const val RELATION_TYPE_FRIEND = 3
        const val RELATION_TYPE_BLACK = 4
        const val RELATION_TYPE_BE_BLACK = 5
    }

    /**
     * type holds one of the RELATION_TYPE_* codes; null means no relation type was set.
     */
    var type: Int? = null
    var create_time: String? = null
}
