/*
 * Retrofit declarations of the emoji endpoints; each returns a Call that the caller enqueues, with
 * the payload wrapped in ResponseBaseBean.
 */
package app.common.core.ui.emoji

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.emoji.bean.EmojiGif
import com.daltavia.core.uikit.emoji.bean.EmojiTab
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The server side of the emoji catalogue and the gif pages.
 */
interface EmojiApi {

    @GET("v3/emoji/list")
    fun getEmojiList(): Call<ResponseBaseBean<List<EmojiTab>>>

    @GET("v3/emoji/hot")
    fun getHotGifs(): Call<ResponseBaseBean<ArrayList<EmojiGif>>>

    /**
     * Retrofit sends the keyword URL-encoded as the "keyword" query parameter.
     */
    @GET("v3/emoji/search")
    fun searchGifs(@Query("keyword") keyword: String): Call<ResponseBaseBean<ArrayList<EmojiGif>>>

    @GET("v3/emoji/collections")
    fun getCollections(): Call<ResponseBaseBean<ArrayList<String>>>

    @FormUrlEncoded
    @POST("v3/emoji/collect")
    fun collect(@Field("url") url: String): Call<ResponseBaseBean<String>>
}
