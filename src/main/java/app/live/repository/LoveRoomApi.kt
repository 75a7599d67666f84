/*
 * Declares the Retrofit endpoints for 1v1 video rooms (start, switch, cancel, fetch info, hang up,
 * operate) plus one that reads live-rule settings. Every argument, even on POST calls, goes into
 * the URL query string rather than a request body. Each method returns a UnifiedCall of the bean
 * the response is read into.
 */
package app.live.repository

import app.network.api.call.UnifiedCall
import com.obdavex.feature.live.common.data.bean.LiveTipsConfig
import com.obdavex.feature.live.common.data.bean.MatchResultBean
import com.daltavia.core.common.bean.live.VideoRoom
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit leaves out any query parameter whose value is null, so a null targetId, liveId, roomId,
 * needs or scene drops that key from the request. Int parameters are always sent. Cancel and
 * hang-up are typed as Any, so no specific bean is read from their responses.
 */
interface LoveRoomApi {

    /**
     * 开始 1v1
     */
    @POST("live/v1/love_room/start")
    fun startLoveRoom(
        @Query("timestamp") timestamp: String,
        @Query("count") count: Int,
        @Query("mode") mode: Int,
        @Query("target_id") targetId: String?,
        @Query("come_from") comeFrom: Int,
    ): UnifiedCall<MatchResultBean>

    /**
     * 切换 1v1 房间
     */
    @POST("live/v1/love_room/switch")
    fun switchLoveRoom(
        @Query("live_id") liveId: String?,
        @Query("room_id") roomId: String?,
        @Query("status") status: Int,
        @Query("mode") mode: Int,
    ): UnifiedCall<VideoRoom>

    /**
     * 取消 1v1
     */
    @POST("live/v1/love_room/cancel")
    fun cancelLoveRoom(
        @Query("target_id") targetId: String?,
    ): UnifiedCall<Any>

    /**
     * 获取 1v1 房间信息
     */
    @GET("live/v1/love_room/info")
    fun getLoveRoomInfo(
        @Query("room_id") roomId: String?,
        @Query("live_id") liveId: String?,
    ): UnifiedCall<VideoRoom>

    /**
     * 挂断房间
     */
    @POST("live/v1/love_room/hang_up")
    fun hangUpLoveRoom(
        @Query("live_id") liveId: String?,
        @Query("room_id") roomId: String?,
    ): UnifiedCall<Any>

    /**
     * 1v1 房间操作
     */
    @POST("live/v1/love_room/operation")
    fun operateLoveRoom(
        @Query("mode") mode: Int,
        @Query("source") source: Int,
        @Query("target_id") targetId: String?,
        @Query("action") action: Int,
        @Query("come_from") comeFrom: Int,
        @Query("video_on") videoOn: Int,
    ): UnifiedCall<VideoRoom>

    /**
     * 获取直播规则设置
     */
    @GET("live/v1/live_rule/get_live_rule_settings")
    fun getLiveRuleSettings(
        @Query("needs") needs: String?,
        @Query("scene") scene: String?
    ): UnifiedCall<LiveTipsConfig>
}
