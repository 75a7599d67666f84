package app.common.core.ui.emoji

import android.content.Context
import app.network.api.ApiClient
import app.uikit.UiKit
import app.util.android.JsonUtil
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.emoji.bean.EmojiCustom
import com.daltavia.core.uikit.emoji.bean.EmojiGif
import com.daltavia.core.uikit.emoji.bean.EmojiTab
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.kv.KvStore

/**
 * The emoji catalogue: the scene emoji tabs the server lists, the emojis (or, without a scene list,
 * the keys) picked lately, and the gif collect and search calls of the gif pages. Recent picks are
 * kept in the persistent store, newest first.
 */
object EmojiCache {

    private const val TAG = "EmojiCache"
    private const val KEY_LATELY_EMOJIS = "emoji_lately_customs"
    private const val KEY_LATELY_KEYS = "emoji_lately_keys"
    private const val LATELY_MAX = 7

    /**
     * Results of the collect and gif calls; each has an empty default.
     */
    interface Callback {
        fun getCollectionGif(list: ArrayList<String>?) {}
        fun onSearchGifSuccess(list: ArrayList<EmojiGif>?, cursor: String?) {}
        fun onSuccess(list: ArrayList<EmojiGif>?) {}
        fun onCollectionSuccess(url: String) {}
    }

    interface SearchCallback {
        fun onSearchGifSuccess(gifs: ArrayList<EmojiGif>?, keyword: String?)
    }

    @Volatile
    private var tabs: List<EmojiTab> = emptyList()

    fun instance(): EmojiCache = this

    fun get(): EmojiCache = this

    internal fun api(): EmojiApi = ApiClient.createService(ApiClient.ClientType.FULL, EmojiApi::class.java)

    /**
     * Fetches the scene emoji tabs; until they arrive the catalogue is empty.
     */
    fun downloadEmojiList() {
        api().getEmojiList().enqueue(object : retrofit2.Callback<ResponseBaseBean<List<EmojiTab>>> {
            override fun onResponse(call: Call<ResponseBaseBean<List<EmojiTab>>>, response: Response<ResponseBaseBean<List<EmojiTab>>>) {
                tabs = response.body()?.data.orEmpty()
                UiKit.logger.info(TAG, "downloadEmojiList :: ${tabs.size} tabs")
            }

            override fun onFailure(call: Call<ResponseBaseBean<List<EmojiTab>>>, t: Throwable) {
                UiKit.logger.error(TAG, "downloadEmojiList :: failed, ${t.message}")
            }
        })
    }

    fun hasSceneEmojiList(): Boolean = tabs.isNotEmpty()

    fun getSceneEmojiTabs(): List<EmojiTab> = tabs

    /**
     * The tab of the emojis picked lately, or null when none was picked.
     */
    fun getLatelyEmojiTabs(): List<EmojiTab>? {
        val lately = getLatelyEmojis()
        return if (lately.isEmpty()) null else listOf(EmojiTab(id = KEY_LATELY_EMOJIS, icon = lately.first().image, emojis = lately))
    }

    fun getLatelyEmojis(): List<EmojiCustom> =
        JsonUtil.fromJsonWithType<List<EmojiCustom>>(
            KvStore.getPersistentStore().getString(KEY_LATELY_EMOJIS), object : TypeToken<List<EmojiCustom>>() {}.type
        ).orEmpty()

    fun getLatelyEmojiKeys(): List<String> =
        KvStore.getPersistentStore().getString(KEY_LATELY_KEYS)?.split("\n")?.filter { it.isNotEmpty() }.orEmpty()

    /**
     * The emoji whose key is the whole tag, among the scene tabs and the recent picks.
     */
    fun getEmojiByTag(tag: String?): EmojiCustom? {
        if (tag.isNullOrEmpty()) return null
        return tabs.asSequence().flatMap { it.emojis.orEmpty().asSequence() }.firstOrNull { it.key == tag }
            ?: getLatelyEmojis().firstOrNull { it.key == tag }
    }

    fun saveCustomEmoji(emoji: EmojiCustom) {
        val lately = listOf(emoji) + getLatelyEmojis().filter { it.key != emoji.key }
        KvStore.getPersistentStore().putString(KEY_LATELY_EMOJIS, JsonUtil.toJson(lately.take(LATELY_MAX)))
    }

    fun saveEmojiKey(key: String?) {
        if (key.isNullOrEmpty()) return
        val lately = listOf(key) + getLatelyEmojiKeys().filter { it != key }
        KvStore.getPersistentStore().putString(KEY_LATELY_KEYS, lately.take(LATELY_MAX).joinToString("\n"))
    }

    /**
     * Adds a gif to the member's collection; the callback gets the collected url, or "" on failure.
     */
    fun collect(context: Context?, url: String, callback: Callback?) {
        api().collect(url).enqueue(object : retrofit2.Callback<ResponseBaseBean<String>> {
            override fun onResponse(call: Call<ResponseBaseBean<String>>, response: Response<ResponseBaseBean<String>>) {
                callback?.onCollectionSuccess(if (response.isSuccessful) response.body()?.data ?: url else "")
            }

            override fun onFailure(call: Call<ResponseBaseBean<String>>, t: Throwable) {
                callback?.onCollectionSuccess("")
            }
        })
    }

    fun search(context: Context?, keyword: String, callback: SearchCallback?) {
        api().searchGifs(keyword).enqueue(object : retrofit2.Callback<ResponseBaseBean<ArrayList<EmojiGif>>> {
            override fun onResponse(call: Call<ResponseBaseBean<ArrayList<EmojiGif>>>, response: Response<ResponseBaseBean<ArrayList<EmojiGif>>>) {
                callback?.onSearchGifSuccess(response.body()?.data, keyword)
            }

            override fun onFailure(call: Call<ResponseBaseBean<ArrayList<EmojiGif>>>, t: Throwable) {
                callback?.onSearchGifSuccess(null, keyword)
            }
        })
    }
}
