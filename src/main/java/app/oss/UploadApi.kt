/*
 * Declares the Retrofit endpoints for registering an uploaded OSS object and for fetching OSS
 * credentials.
 */
package app.oss

import app.network.api.call.UnifiedCall
import com.obdavex.member.data.bean.OssAuthData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit api for uploading assets via OSS.
 */
interface UploadApi {

    @FormUrlEncoded
    @POST("members/v1/video_upload/upload")
    fun uploadVideo(
        @Field(value = "bucket_name") bucketName: String,
        @Field(value = "object_name") objectName: String
    ): UnifiedCall<Any>

    /**
     * The leading slash makes Retrofit resolve this from the host root, unlike uploadVideo's
     * relative path.
     */
    @POST("/auth/v1/oss_auth")
    fun fetchOssAuth(): UnifiedCall<OssAuthData>
}
