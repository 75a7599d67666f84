/*
 * Data holder with two optional, mutable strings: a message and a result.
 */
package com.cydanix.feature.member.delete.bean

import androidx.annotation.Keep

@Keep
data class PhoneValidateResponse(var msg: String? = null, var result: String? = null)
