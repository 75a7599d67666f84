/*
 * Holds sign-in progress fields, all nullable with defaults, kept by @Keep against shrinking.
 */
package com.obdavex.member.data.bean

import androidx.annotation.Keep

@Keep
class SignDetail(
    var days: Int? = 0,
    var signed_today: Boolean? = false,
    var more_day: Int? = 0,
    var more_amount: Int? = 0,
    var next_prize: Int? = 0,
    var sign_config:ArrayList<Int>?=null
)
