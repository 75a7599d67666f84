/*
 * Groups a member, a gift and a target member for IMCustomMsg's msg_content; each may be null.
 */
package com.obdavex.feature.live.common.data.bean

import app.common.model.JsonModel
import com.daltavia.core.common.bean.gift.Gift
import com.daltavia.core.common.bean.member.Member

class MsgContent : JsonModel() {
    var member: Member? = null
    var gift: Gift? = null
    var target: Member? = null
}
