/*
 * Retrofit declaration for the form-encoded POST that updates an account's deletion status,
 * sending member_id and token and returning a UnifiedCall.
 */
package app.login.repo

import app.network.api.call.UnifiedCall
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LogoutApi {

    /** 撤销注销申请-更新状态 **/
    @FormUrlEncoded
    @POST("/auth/v1/logouts/update_logouts_status")
    fun updateLogoutStatus(
        @Field("member_id") memberId: String,
        @Field("token") token: String
    ): UnifiedCall<Any>

}
