package com.obdavex.member.data

import androidx.annotation.Keep

/**
 * 黑名单数据 会员信息
 */
@Keep
class BlockMemberInfo(
        var member: BlockMember? = null,
        var time: String? = null
)
