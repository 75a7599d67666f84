package feature.update.remote

import app.network.api.call.UnifiedCall
import com.obdavex.feature.update.bean.AppVersionResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The version check: data is the newest version when it is newer than [version], else null.
 */
interface UpdateService {
    @GET("v3/app/version/check")
    fun checkVersion(
        @Query("version") version: String,
        @Query("api_key") apiKey: String,
        @Query("channel") channel: String,
        @Query("is_active") isActive: Int
    ): UnifiedCall<AppVersionResponse>
}
