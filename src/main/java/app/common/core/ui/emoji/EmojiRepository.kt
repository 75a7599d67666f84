/*
 * Fetches the collected gif urls and the hot gifs through the EmojiApi that EmojiCache builds, and
 * hands each list to the matching callback method.
 */
package app.common.core.ui.emoji

import android.content.Context
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.emoji.bean.EmojiGif
import retrofit2.Call
import retrofit2.Response

/**
 * Loads the gif pages of the emoji panel: the member's collected gifs and the hot gifs. A failed
 * load tells the callback nothing.
 */
object EmojiRepository {

    /**
     * Returns the object itself, so Java callers can write EmojiRepository.getInstance().
     */
    val instance: EmojiRepository
        get() = this

    /**
     * Inherits EmojiCache.Callback's empty defaults, so a caller overrides only the methods for
     * the loads it starts.
     */
    interface Callback : EmojiCache.Callback

    fun loadCollectionGifs(context: Context?, callback: Callback?) {
        EmojiCache.api().getCollections().enqueue(object : retrofit2.Callback<ResponseBaseBean<ArrayList<String>>> {
            override fun onResponse(call: Call<ResponseBaseBean<ArrayList<String>>>, response: Response<ResponseBaseBean<ArrayList<String>>>) {
                // An error status or a missing data field gives null here, so nothing is reported,
                // the same as on a network failure.
                response.body()?.data?.let { callback?.getCollectionGif(it) }
            }

            override fun onFailure(call: Call<ResponseBaseBean<ArrayList<String>>>, t: Throwable) {}
        })
    }

    fun loadHotEmojiGifs(context: Context?, callback: Callback?) {
        EmojiCache.api().getHotGifs().enqueue(object : retrofit2.Callback<ResponseBaseBean<ArrayList<EmojiGif>>> {
            override fun onResponse(call: Call<ResponseBaseBean<ArrayList<EmojiGif>>>, response: Response<ResponseBaseBean<ArrayList<EmojiGif>>>) {
                response.body()?.data?.let { callback?.onSuccess(it) }
            }

            override fun onFailure(call: Call<ResponseBaseBean<ArrayList<EmojiGif>>>, t: Throwable) {}
        })
    }
}
