/*
 * Callback model for interest types, paged interest lists and submission; each call reports a
 * success flag plus untyped data that the presenter inspects.
 */
package app.interest

import com.obdavex.member.data.bean.InterestUpdateRequestBody

interface InterestApi {

    fun fetchInterestTypes(onCallback: (isSuccess: Boolean, data: Any?) -> Unit)

    fun fetchInterestList(type: String, page: Int, onCallback: (isSuccess: Boolean, data: Any?) -> Unit)

    fun submitInterests(requestBody: InterestUpdateRequestBody, onCallback: (isSuccess: Boolean, data: Any?) -> Unit)
}
