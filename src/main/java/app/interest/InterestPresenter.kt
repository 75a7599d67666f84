/*
 * Actions a view triggers to load interest types or paged lists, or to submit choices.
 */
package app.interest

import com.obdavex.member.data.bean.InterestUpdateRequestBody

interface InterestPresenter {

    fun loadInterestTypes()

    fun loadInterestList(type: String, page: Int)

    fun submitInterests(requestBody: InterestUpdateRequestBody)
}
