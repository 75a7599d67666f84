/*
 * Fetches one page of recent visitors through VisitorApi and reduces the request helper's three
 * outcomes to a success flag plus an optional body for the caller.
 */
package app.member.visitor.data

import app.core.common.api.request
import app.log2.Log2
import app.member.visitor.api.VisitorApi
import app.network.api.ApiClient
import com.obdavex.member.common.bean.MemberVisitorAllBean

class VisitorListRepository {
  private val fragmentTAG = javaClass.simpleName

  fun getVisitorList(page: Int, callback: (Boolean, MemberVisitorAllBean?) -> Unit) {
    Log2.info(fragmentTAG, "jdoe:: getVisitorList")
    val service = ApiClient.createDefaultService(VisitorApi::class.java)
    service.getRecentVisitors(page).request {
      onSuccess { _, body ->
        callback(true, body)
        Log2.info(fragmentTAG, "jdoe:: getVisitorList:: onResponse")
      }
      // Callers must handle a null body even when the flag is true, because this branch passes
      // true with no body.
      onError { _, _ ->
        callback(true, null)
        Log2.info(fragmentTAG, "jdoe:: getVisitorList:: onError")
      }
      // Only this branch reports false, and it always passes no body.
      onFailure { _, _ ->
        callback(false, null)
        Log2.info(fragmentTAG, "jdoe:: getVisitorList:: onFailure")
      }
    }
  }
}
