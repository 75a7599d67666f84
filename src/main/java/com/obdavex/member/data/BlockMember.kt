/*
 * Profile fields for one blocked member, every field nullable and defaulting to null so any subset
 * can be absent.
 */
package com.obdavex.member.data

import androidx.annotation.Keep
import com.obdavex.member.common.bean.Location

@Keep
class BlockMember(
        var id: String? = null,
        var avatar_url: String? = null,
        var sex: Int? = null,
        var nickname: String? = null,
        var age: Int? = null,
        var monologue: String? = null,
        var location: Location? = null,
        var temp_avatar_url: String? = null
)
