/*
 * Wraps a nullable list of blocked-member entries, each a BlockMemberInfo.
 */
package com.obdavex.member.data

import androidx.annotation.Keep

@Keep
class BlackListBean(
        var member_list: ArrayList<BlockMemberInfo>? = null
)
