package com.quabevex.bean

import app.common.model.JsonModel

/**
 * Every field starts as null until set, so readers must treat each one as optional.
 */
class UpdateHintRecordBean : JsonModel() {

    /**
     * before parse
     */
    var beforeParse: Boolean? = null
    /**
     * content is null
     */
    var contentIsNull: Boolean? = null
    /**
     * parse success
     */
    var parseSuccess: Boolean? = null
    /**
     * receive
     */
    var receive: Boolean? = null
    /**
     * rx exception
     */
    var rxExecption: String? = null
    /**
     * send success
     */
    var postSuccess: Boolean? = null
    var batchSize: Int? = null
    var batchSuccessNewSize: Int? = null
    var batchSuccessOldSize: Int? = null
}
