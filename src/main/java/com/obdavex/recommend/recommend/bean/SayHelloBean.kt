/*
 * Pairs a conversation id with an optional Gift; both start as null.
 */
package com.obdavex.recommend.recommend.bean

import com.daltavia.core.common.bean.gift.Gift

import lib.core.common.model.base.BaseBean

class SayHelloBean : BaseBean() {
    var conversation_id: String? = null
    var gift: Gift? = null
}
