package com.daltavia.core.common.bean.event

import app.common.model.JsonModel

/**
 * A settings change posted on the event bus; personalized_recommend is 1 when turned on.
 */
open class CommonEventBean : JsonModel() {
    var personalized_recommend: Int? = null
}
