package com.daltavia.core.common.bean.msg

import app.common.model.JsonModel

/**
 * total starts at 0 and stays 0 until a value is assigned.
 */
class InsteadMsgBean : JsonModel() {

    // 总条数
    var total = 0
}
