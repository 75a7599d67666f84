package app.module.report.data.api

import com.cydanix.feature.report.bean.ReportData
import com.daltavia.core.common.api.ResponseBaseBean
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The report center's API: the report categories and the report itself.
 */
interface ApiService {

    /**
     * The report categories with their sub-categories; type 1 is the set for sources "7" and "8".
     */
    @GET("/feedback/v1/report/categories")
    fun getReportData(
        @Query("target_id") targetId: String?,
        @Query("type") type: Int,
    ): Call<ResponseBaseBean<List<ReportData>>>

    /**
     * Reports a member; the images go as "images[]" parts.
     */
    @Multipart
    @POST("/feedback/v1/report/submit")
    fun report(
        @Query("target_id") targetId: String?,
        @Query("content") content: String?,
        @Query("report_type") reportType: Int,
        @Query("money") money: String,
        @Query("cid") cid: String?,
        @Query("sub_cid") subCid: String?,
        @Query("main_member_id") mainMemberId: String,
        @Query("anonymous") anonymous: String,
        @Query("report_source") reportSource: String?,
        @Query("report_source_id") reportSourceId: String?,
        @Part images: ArrayList<MultipartBody.Part>,
    ): Call<ResponseBaseBean<Any>>
}
