package member.delete.api

import app.network.api.call.UnifiedCall
import o.z.o_2
import o.z.p
import o.z.u

interface MemberDeleteApi {

    @o_2("/auth/v1/phone_auth")
    fun phoneAuth(@u params: Map<String,String>): UnifiedCall<Any>

    @p("/auth/v1/send_captcha")
    fun sendCaptcha(@u params: Map<String,String>): UnifiedCall<Any>

    @o_2("/auth/v1/logouts/request")
    fun requestLogout(): UnifiedCall<Any>

    @o_2("/auth/v1/logouts")
    fun logout(): UnifiedCall<Any>
}
