/*
 * Declares the registration endpoints for Retrofit: creating a member from query parameters and
 * uploading an avatar as one multipart part, each returned as a UnifiedCall.
 */
package login.register.data

import app.network.api.call.UnifiedCall
import com.daltavia.core.common.bean.member.Member
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface RegisterApi {
    /**
     * Leading slash makes this path resolve from the host root, while the avatar path below
     * resolves against the base URL's path.
     */
    @POST("/auth/v1/members/create")
    fun createUser(
        @Query("auth_id") authId: String,
        @Query("sex") sex: Int,
        @Query("nickname") nickname: String,
        @Query("age") age: Int,
        @Query("birthday") birthday: String,
        @Query("invite_code") inviteCode: String
    ): UnifiedCall<Member>

    @Multipart
    @POST("members/v1/upload_avatar")
    fun uploadAvatar(@Part part: MultipartBody.Part): UnifiedCall<Any>

}
