/*
 * Carries a relation's nullable type and creation time, each defaulting to zero.
 */
package com.obdavex.member.detail.api

import androidx.annotation.Keep

@Keep
class MemberRelationBean(
    var type: Int? = 0,
    var create_time: Long? = 0L
)
