/*
 * Retrofit declaration that fetches recent visitors by page; the returned Call runs only when it
 * is executed.
 */
package app.member.visitor.api

import com.obdavex.member.common.bean.MemberVisitorAllBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface VisitorApi {
  @GET(value = "/msg/v1/visitor/get_recent_visitors")
  fun getRecentVisitors(@Query(value = "page") page: Int)
      : Call<ResponseBaseBean<MemberVisitorAllBean>>
}
