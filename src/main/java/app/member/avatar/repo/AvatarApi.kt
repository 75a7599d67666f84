/*
 * Declares the avatar endpoints: two uploads to the same path, one sending a multipart file part
 * and one a form field, plus a random default-avatar lookup.
 */
package app.member.avatar.repo

import com.obdavex.member.avatar.bean.SysAvatarBean
import app.network.api.call.UnifiedCall
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface AvatarApi {

    @Multipart
    @POST("members/v1/upload_avatar")
    fun uploadAvatar(@Part avatar: MultipartBody.Part): UnifiedCall<Any>

    /**
     * Same path as the multipart upload, but it sends the chosen default avatar as the
     * default_avatar form field instead of a file.
     */
    @FormUrlEncoded
    @POST("members/v1/upload_avatar")
    fun uploadDefaultAvatar(@Field("default_avatar") defaultAvatar: String): UnifiedCall<Any>

    /**
     * The gender argument is sent as the sex query parameter.
     */
    @GET("members/v1/avatar/default_rand")
    fun getDefaultAvatar(@Query("sex") gender: Int): UnifiedCall<SysAvatarBean>
}
