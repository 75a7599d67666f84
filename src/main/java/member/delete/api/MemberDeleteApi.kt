/*
 * Declares the auth endpoints used when deleting a member: phone auth and captcha sending take
 * query parameters, while the logout request and the logout itself take none.
 */
package member.delete.api

import app.network.api.call.UnifiedCall
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

interface MemberDeleteApi {

    @POST("/auth/v1/phone_auth")
    fun phoneAuth(@QueryMap params: Map<String,String>): UnifiedCall<Any>

    @PUT("/auth/v1/send_captcha")
    fun sendCaptcha(@QueryMap params: Map<String,String>): UnifiedCall<Any>

    @POST("/auth/v1/logouts/request")
    fun requestLogout(): UnifiedCall<Any>

    @POST("/auth/v1/logouts")
    fun logout(): UnifiedCall<Any>
}
