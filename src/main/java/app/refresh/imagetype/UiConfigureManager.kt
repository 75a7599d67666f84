/*
 * Holds server-driven UI configuration in memory and in key-value storage: image, text and button
 * entries are looked up by string key, alongside a channel configuration object. initConfigures
 * first fills the in-memory maps from the UI JSON cached in the primary store. It then enqueues
 * asynchronous Retrofit requests for UI config, login page config and channel config. Successful
 * responses replace the in-memory state and write fresh JSON back to storage. Channel config is
 * read from the persistent store, and its login background URL is handed to ImageLoader for
 * preloading.
 */
package app.refresh.imagetype

import android.content.Context

import com.daltavia.core.uikit.view.configure_ui.bean.ChannelConfigureWrapper
import com.daltavia.core.uikit.view.configure_ui.bean.ConfigureButtonInfo
import com.daltavia.core.uikit.view.configure_ui.bean.ConfigureImageInfo
import com.daltavia.core.uikit.view.configure_ui.bean.ConfigurePageInfo
import com.daltavia.core.uikit.view.configure_ui.bean.ConfigureTextInfo
import com.daltavia.core.uikit.view.configure_ui.bean.ConfigureWrapper
import com.daltavia.core.uikit.view.configure_ui.bean.LoginPageConfig

import app.log2.Log2
import app.util.android.JsonUtil
import storage.kv.KvStore
import app.core.common.api.ApiErrorHandler
import app.network.api.ApiClient
import app.refresh.api.ConfigApi
import app.uikit.UiKit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.lang.reflect.Type
import java.util.LinkedHashMap

class UiConfigureManager private constructor() {
    companion object {
        fun getInstance(): UiConfigureManager {
            return Holder.getInstance()
        }
    }

    /**
     * A Kotlin object is initialized lazily, and by the JVM in a thread-safe way, on first access,
     * so the single instance is created on the first getInstance call.
     */
    private object Holder {
        private val defaultManager = UiConfigureManager()
        fun getInstance(): UiConfigureManager {
            return defaultManager
        }
    }

    private val TAG = UiConfigureManager::class.java.simpleName

    /**
     * Both token classes capture the same generic List<ConfigurePageInfo?> type for Gson; this one
     * is used when parsing stored JSON, and the one below when serializing it.
     */
    private class ConfigurePageListJsonType : TypeToken<List<ConfigurePageInfo?>?>() {}
    private class ConfigurePageListToken : TypeToken<List<ConfigurePageInfo?>?>() {}

    // UI配置内存缓存
    private val imageInfos: MutableMap<String, ConfigureImageInfo> = LinkedHashMap()
    private val textInfos: MutableMap<String, ConfigureTextInfo> = LinkedHashMap()
    private val buttonInfos: MutableMap<String, ConfigureButtonInfo> = LinkedHashMap()
    /**
     * Stays null until it is parsed from storage or a response body; initChannelConfigure uses
     * null to decide whether to request it from the server.
     */
    private var channelConfig: ChannelConfigureWrapper? = null

    /**
     * 清空UI配置内存缓存
     */
    fun clearMemoryCache() {
        // Only the three key maps are cleared; channelConfig and the stored JSON are left as they
        // are.
        imageInfos.clear()
        textInfos.clear()
        buttonInfos.clear()
        Log2.error(TAG, "[cleanUIConfigureMemoryCache] >>> UI配置数据内存缓存清除完成")
    }

    /**
     * 根据 key 到内存缓存中获取 button 配置数据
     */
    fun getButtonInfo(key: String): ConfigureButtonInfo? {
        // Returns null for an unknown key, and for every key before any configuration has been
        // parsed or received.
        return buttonInfos[key]
    }

    /**
     * 根据 key 到内存缓存中获取 image 配置数据
     */
    fun getImageInfo(key: String): ConfigureImageInfo? {
        return imageInfos[key]
    }

    /**
     * 根据 key 到内存缓存中获取 text 配置数据
     */
    fun getTextInfo(key: String): ConfigureTextInfo? {
        return textInfos[key]
    }

    /**
     * 初始化渠道配置数据，无本地缓存或尚未请求过时向服务端请求
     */
    fun initChannelConfigure(context: Context) {
        loadChannelConfigPref(context)
        // Fetches when nothing was cached or the flag is unset, so on first launch a request is
        // always made.
        if (channelConfig == null || !KvStore.getPrimaryStore().getBoolean("isFirstReqChannelConfigureServerData")) {
            fetchChannelConfigure(context)
            // The flag is set right after enqueueing, not in the response callback, so later calls
            // fetch again only while channelConfig is still null.
            KvStore.getPrimaryStore().putBoolean("isFirstReqChannelConfigureServerData", true)
        }
    }

    /**
     * 从本地缓存读取渠道配置数据
     */
    private fun loadChannelConfigPref(context: Context) {
        try {
            // Channel config lives in the persistent store, while UI config uses the primary
            // store.
            val configJson: String? = KvStore.getPersistentStore().getString("channel_configure_json")
            if (configJson != null) {
                // If parsing throws, the catch below only logs it, and channelConfig keeps
                // whatever value it had before.
                channelConfig = JsonUtil.fromJson(configJson, ChannelConfigureWrapper::class.java)
                Log2.debug(TAG, "[initChannelPrefData] >>> 解析ui配置json数据并更新内存完成")
                if (channelConfig != null) {
                    // Any missing level in this nullable chain gives a null URL, and
                    // updateLoginBackground then does nothing.
                    val loginPageUrl: String? = channelConfig!!.getResult()?.getLogin_page()?.getLogin_bg_image()
                    updateLoginBackground(loginPageUrl, context)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log2.error(TAG, "[initChannelPrefData] >>> 解析ui配置json数据出错!!")
        }
    }

    /**
     * 请求登录页配置数据并保存到本地
     */
    private fun fetchLoginPageConfig(context: Context) {
        val configApi: ConfigApi = ApiClient.createService(ApiClient.ClientType.BASIC, ConfigApi::class.java)
        // The body is only persisted under "prefutils_login_page_config"; this class keeps no copy
        // in memory and never reads that key back.
        configApi.installConfig.enqueue(object : Callback<LoginPageConfig?> {
            override fun onFailure(call: Call<LoginPageConfig?>?, t: Throwable?) {
                Log2.error(TAG, "[initLoginPageConfig] >>> 获取登录页配置出错!!${t?.message}")
            }

            override fun onResponse(call: Call<LoginPageConfig?>?, response: Response<LoginPageConfig?>?) {
                // A failed status or a null body is dropped with no log and no stored change.
                if (response != null && response.isSuccessful()) {
                    Log2.debug(TAG, "[initLoginPageConfig] >>> 获取登录页配置成功")
                    val loginPageConfig: LoginPageConfig? = response.body()
                    if (loginPageConfig != null) {
                        KvStore.getPersistentStore().putString("prefutils_login_page_config", Gson().toJson(loginPageConfig))
                    }
                }
            }
        })
    }

    private fun parseUiConfigureJson(context: Context) {
        try {
            // Reads the JSON written by saveUiConfigurePref.
            val configureJson: String? = KvStore.getPrimaryStore().getString("ui_configure_json")
            if (configureJson != null) {
                val token: Type = ConfigurePageListJsonType().type
                // The cast is unchecked. A null parse result becomes an empty list, which clears
                // the maps; an exception skips updateMemoryCache, leaving the maps as they were.
                val configurePageList = JsonUtil.fromJsonWithType(configureJson, token) as List<ConfigurePageInfo>?
                updateMemoryCache(configurePageList ?: emptyList<ConfigurePageInfo>())
                Log2.debug(TAG, "[configureJson] >>> $configureJson")
                Log2.debug(TAG, "[initUIConfigurePrefData] >>> 解析ui配置json数据并更新内存完成")
            }
        } catch (e: Exception) {
            Log2.error(TAG, "[initUIConfigurePrefData] >>> 解析ui配置json数据出错!!")
        }
    }

    fun initConfigures(context: Context) {
        // Cached UI config is loaded synchronously first so the getters can answer at once. The
        // three requests that follow run concurrently and can complete in any order, each
        // overwriting only its own data.
        parseUiConfigureJson(context)
        fetchUiConfigure(context)
        fetchLoginPageConfig(context)
        initChannelConfigure(context)
    }

    private fun updateLoginBackground(loginPageUrl: String?, context: Context) {
        loginPageUrl?.let {
            // The safe call skips loading when ImageLoader.getInstance returns null.
            ImageLoader.getInstance(context)?.loadBitmap(loginPageUrl);
        }
    }

    /**
     * 请求渠道配置数据，并更新到内存和本地缓存
     */
    private fun fetchChannelConfigure(context: Context) {
        val api = ApiClient.createService(ApiClient.ClientType.BASIC, ConfigApi::class.java)
        val channelConfigCall = api.channelTabConfig
        channelConfigCall.enqueue(object : Callback<ChannelConfigureWrapper> {
            override fun onFailure(call: Call<ChannelConfigureWrapper>?, t: Throwable?) {
                Log2.error(TAG, "[onFailure] >>> 请求渠道配置数据出错!! => ${t?.message}")
            }

            override fun onResponse(call: Call<ChannelConfigureWrapper>?, response: Response<ChannelConfigureWrapper>?) {
                if (response != null && response.isSuccessful()) {
                    // Assigned even when the body is null, which resets channelConfig to null and
                    // skips saving. A non-successful response leaves the previous value untouched.
                    channelConfig = response.body()
                    if (channelConfig != null) {
                        saveChannelConfigPref(channelConfig)
                        val loginPageUrl: String? = channelConfig!!.getResult()?.getLogin_page()?.getLogin_bg_image()
                        updateLoginBackground(loginPageUrl, context)
                    }
                    Log2.debug(TAG, "[onResponse] >>> 请求渠道配置数据更新内存")
                } else {
                    Log2.error(TAG, "[onResponse] >>> 请求渠道配置数据出错!! => ${ApiErrorHandler.getResponseErrorText(context, response)}")
                }
            }
        })
    }

    private fun fetchUiConfigure(context: Context) {
        val api = ApiClient.createService(ApiClient.ClientType.BASIC, ConfigApi::class.java)
        val configureWrapperCall = api.pageConfig
        configureWrapperCall.enqueue(object : Callback<ConfigureWrapper> {
            override fun onFailure(call: Call<ConfigureWrapper>, t: Throwable) {
                Log2.error(TAG, "[onFailure] >>> 请求UI配置数据出错!! => ${t.message}")
            }

            // These parameters are non-null, unlike the other two callbacks, so response is used
            // without a null check.
            override fun onResponse(call: Call<ConfigureWrapper>, response: Response<ConfigureWrapper>) {
                Log2.debug(TAG, "[onResponse] >>> 请求UI配置数据完成 => code = ${response.code()}")
                if (response.isSuccessful()) {
                    val wrapper: ConfigureWrapper? = response.body()
                    val configurePageInfos = wrapper?.getResult()
                    // A null result leaves both the maps and the stored JSON unchanged. The maps
                    // are updated before the save, so the getters see new values even if
                    // persisting fails.
                    if (configurePageInfos != null) updateMemoryCache(configurePageInfos)
                    if (configurePageInfos != null) saveUiConfigurePref(configurePageInfos)
                    Log2.error(TAG, "[onResponse] >>> 请求UI配置数据更新内存和SharedPreferences完成")
                } else {
                    Log2.error(TAG, "[onResponse] >>> 请求UI配置数据出错!! => ${ApiErrorHandler.getResponseErrorText(context, response)}")
                }
            }
        })
    }

    private fun saveChannelConfigPref(channelConfig: ChannelConfigureWrapper?) {
        try {
            if (channelConfig == null) {
                // Overwrites the key that loadChannelConfigPref reads, so no stale channel JSON
                // survives.
                KvStore.getPersistentStore().putString("channel_configure_json", "")
                Log2.error(TAG, "[updateUIConfigurePrefCache] >>> UI配置json数据为空，清空SharedPreferences中UI配置数据")
            } else {
                // Serialization errors are caught below and only logged; the previously stored
                // JSON stays in place.
                val jsonStr = JsonUtil.toJson(channelConfig)
                KvStore.getPersistentStore().putString("channel_configure_json", jsonStr)
                Log2.error(TAG, "[updateUIConfigurePrefCache] >>> UI配置json数据更新到SharedPreferences完成")
            }
        } catch (e: Exception) {
            Log2.error(TAG, "UI配置json数据更新到SharedPreferences出错!!")
        }
    }

    /**
     * 更新UI配置内存缓存
     */
    private fun updateMemoryCache(configurePageList: List<ConfigurePageInfo>?) {
        // Clearing first makes a new list replace the old contents rather than merge with them, so
        // keys absent from the new list disappear.
        clearMemoryCache()
        // A null or empty list leaves the maps empty after the clear above.
        if (!configurePageList.isNullOrEmpty()) {
            for (page in configurePageList) {
                // The full per-page dump is logged only when the UiKit debug flag is set.
                if (UiKit.getConfig().debug) {
                    Log2.error(TAG, "[updateUIConfigureMemoryCache] >>>\n$page")
                }
                page.images?.let {
                    for (image in it) {
                        // Entries with a null key are skipped. For a duplicate key, put keeps the
                        // later entry's value in the first entry's position: if pages 1 and 2 both
                        // define image "a", getImageInfo("a") returns page 2's info.
                        image.key?.let { imageInfos.put(it, image) }
                    }
                }
                page.texts?.let {
                    for (text in it) {
                        text.key?.let { textInfos.put(it, text) }
                    }
                }
                page.buttons?.let {
                    for (button in it) {
                        button.key?.let { buttonInfos.put(it, button) }
                    }
                }
            }
            Log2.error(TAG, "[updateUIConfigureMemoryCache] >>> UI配置数据内存缓存更新完成")
        }
    }

    /**
     * 更新UI配置json数据到SharedPreferences
     */
    private fun saveUiConfigurePref(configurePageList: List<ConfigurePageInfo>?) {
        try {
            if (!configurePageList.isNullOrEmpty()) {
                // The explicit TypeToken makes Gson serialize using the declared list element
                // type, matching the type parseUiConfigureJson uses to read it back.
                val listType: Type = ConfigurePageListToken().type
                val jsonStr = Gson().toJson(configurePageList, listType)
                KvStore.getPrimaryStore().putString("ui_configure_json", jsonStr)
                Log2.debug(TAG, "[updateUIConfigurePrefCache] >>> UI配置json数据更新到SharedPreferences完成")
            } else {
                // A null or empty list clears the stored UI JSON, so a later parseUiConfigureJson
                // has no pages to load.
                KvStore.getPrimaryStore().putString("ui_configure_json", "")
                Log2.error(TAG, "[updateUIConfigurePrefCache] >>> UI配置json数据为空，清空SharedPreferences中UI配置数据")
            }
        } catch (e: Exception) {
            // Failures are only logged; the previous value under "ui_configure_json" then remains.
            Log2.error(TAG, "UI配置json数据更新到SharedPreferences出错!!")
        }
    }
}
