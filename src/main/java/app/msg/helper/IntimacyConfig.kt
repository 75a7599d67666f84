/*
 * Maps intimacy levels 1 to 4 to drawables and colors, and stores intimacy flags per member and
 * per conversation in key-value stores. The settings list is cached in memory and restored from
 * JSON in the primary store. It is fetched from the network only when nothing is stored, and the
 * network callback fills both the memory cache and the stored JSON. Because the fetch is
 * asynchronous, the first loadFriendShipConfig call on an empty store returns null. A later call
 * returns the fetched list once the callback has run.
 */
package app.msg.helper

import android.graphics.Color
import android.text.TextUtils
import app.log.LoggerHolder
import app.core.common.api.ApiCallback
import app.msg.network.MsgApiService
import app.network.api.ApiClient
import app.util.android.JsonUtil
import com.google.gson.reflect.TypeToken
import com.garsavo.bean.net.IntimacySettingItemBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import msg.msg_api.R
import retrofit2.Call
import storage.kv.KvStore

/**
 * 亲密度配置
 */
object IntimacyConfig {

    /** 亲密度配置列表 */
    private var intimacySettingList: List<IntimacySettingItemBean>? = null

    // 颜色常量
    private val COLOR_GRAY = Color.parseColor("#A7A7A7")
    private val COLOR_WHITE = Color.parseColor("#FFFFFF")
    private val COLOR_DARK = Color.parseColor("#2F3136")
    private val COLOR_PURPLE = Color.parseColor("#A096FD")
    private val COLOR_SHADOW = Color.parseColor("#14000000") // 8% opacity
    private val COLOR_YELLOW = Color.parseColor("#FDFF00")
    private val COLOR_BLUE = Color.parseColor("#8C8BFE")

    /**
     * 获取等级背景
     */
    fun getLevelBackground(level: Int): Int {
        // Levels 1 and 4 share the same background. Any other level returns 0, so callers receive
        // a resource id of zero.
        return when (level) {
            1 -> R.drawable.msg_bg_ffffff_cor10
            2 -> R.drawable.msg_bg_current_cor10
            3 -> R.drawable.msg_bg_next_cor10
            4 -> R.drawable.msg_bg_ffffff_cor10
            else -> 0
        }
    }

    /**
     * 获取等级文本颜色
     */
    fun getLevelTextColor(level: Int): Int {
        // Level 4 takes the same text color as level 1, but in getLevelBorderColor it takes the
        // same border color as level 3.
        return when (level) {
            1 -> COLOR_GRAY
            2 -> COLOR_WHITE
            3 -> COLOR_DARK
            4 -> COLOR_GRAY
            else -> 0
        }
    }

    /**
     * 获取等级边框颜色
     */
    fun getLevelBorderColor(level: Int): Int {
        return when (level) {
            1 -> COLOR_GRAY
            2 -> COLOR_WHITE
            3 -> COLOR_DARK
            4 -> COLOR_DARK
            else -> 0
        }
    }

    /**
     * 获取阴影颜色
     */
    fun getShadowColor(): Int {
        return COLOR_SHADOW
    }

    /**
     * 获取强调色
     */
    fun getAccentColor(): Int {
        return COLOR_PURPLE
    }

    /**
     * 获取是否是第一次 Tip
     */
    fun getIsFirstShowTip(): Boolean {
        // Defaults to true when the key has never been written, so the tip counts as a first
        // showing until setIsFirstShowTip(false) is called.
        return KvStore.getPrimaryStore().getBoolean("KEY_FIRST_SHOW_TIP", true)
    }

    /**
     * 获取亲密度配置列表
     */
    fun loadFriendShipConfig(): List<IntimacySettingItemBean>? {
        // Once the in-memory list is set, storage is not read again, so later changes to the
        // stored JSON are not seen in this process.
        if (intimacySettingList == null) {
            val intimacySettingListJson = KvStore.getPrimaryStore().getString("KEY_FRIEND_SHIP_CONFIG")
            if (!TextUtils.isEmpty(intimacySettingListJson)) {
                try {
                    LoggerHolder.getLogger().i("mydata", "getFriendShipConfig :: use local data")
                    val typeOf = IntimacyListType().type
                    // If parsing fails, the exception is swallowed and the list stays null. The
                    // next call then parses the same stored string again, and no network request
                    // is made.
                    intimacySettingList = JsonUtil.fromJsonWithType<List<IntimacySettingItemBean>>(intimacySettingListJson, typeOf)
                    LoggerHolder.getLogger().i("mydata", "getFriendShipConfig :: parse local data success")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Runs only when the stored string is empty. The asynchronous result is not
                // awaited, so this call still returns null.
                requestFriendShipConfig()
                LoggerHolder.getLogger().i("mydata", "getFriendShipConfig :: try to get data again")
            }
        }
        return intimacySettingList
    }

    /**
     * 获取等级图标
     */
    fun getLevelIcon(level: Int): Int {
        return when (level) {
            1 -> R.drawable.msg_icon_got
            2 -> R.drawable.msg_icon_current_level
            3 -> R.drawable.msg_icon_next_level
            4 -> R.drawable.msg_icon_next_level
            else -> 0
        }
    }

    /**
     * 获取获取亲密度 key
     */
    fun getIntimacyKey(memberId: String): String {
        // For example, memberId "42" gives "intimacy_42".
        return "intimacy_" + memberId
    }

    /**
     * 获取获取亲密度等级
     */
    fun getFriendShipLevel(memberId: String): Int {
        // Returns -1 when no level has been saved for this member, so callers can tell an unknown
        // level apart from a stored one.
        return KvStore.getPersistentStore().getInt("friend_ship_level_" + memberId, 0 - 1)
    }

    /**
     * 获取红包图标
     */
    fun getRedPacketIcon(level: Int): Int {
        // Levels 1 and 2 show the opened icon. Every other level, including the -1 that
        // getFriendShipLevel returns, shows the closed icon.
        return when (level) {
            1 -> R.drawable.msg_icon_red_packet_opened
            2 -> R.drawable.msg_icon_red_packet_opened
            else -> R.drawable.msg_icon_red_packet
        }
    }

    /**
     * 获取是否启用微信亲密度
     */
    fun getWechatIntimacyEnabled(conversationId: String): Boolean {
        // Counts as enabled when nothing has been stored for this conversation.
        return KvStore.getPersistentStore().getBoolean("intimacy_wechat_" + conversationId, true)
    }

    /**
     * 设置是否是第一次显示 Tip
     */
    fun setIsFirstShowTip(isFirst: Boolean) {
        KvStore.getPrimaryStore().putBoolean("KEY_FIRST_SHOW_TIP", isFirst)
    }

    /**
     * 设置获取亲密度等级
     */
    fun setFriendShipLevel(memberId: String, level: Int) {
        KvStore.getPersistentStore().putInt("friend_ship_level_" + memberId, level)
    }

    /**
     * 设置获取是否启用微信亲密度
     */
    fun setWechatIntimacyEnabled(conversationId: String, enabled: Boolean) {
        KvStore.getPersistentStore().putBoolean("intimacy_wechat_" + conversationId, enabled)
    }

    /**
     * 获取是否活跃等级
     */
    fun isActiveLevel(level: Int): Boolean {
        return level == 1 || level == 2
    }

    /**
     * 获取等级高亮颜色
     */
    fun getLevelHighlightColor(level: Int): Int {
        // Only level 2 gets yellow; every other value, invalid levels included, gets blue.
        return if (level == 2) COLOR_YELLOW else COLOR_BLUE
    }

    /**
     * 获取等级卡片背景
     */
    fun getLevelCardBackground(level: Int): Int {
        // Only levels 2 and 3 have a card background; all other levels return 0.
        return when (level) {
            2 -> R.drawable.msg_bg_current_level
            3 -> R.drawable.msg_bg_next_level
            else -> 0
        }
    }

    /**
     * 请求亲密度配置
     */
    fun requestFriendShipConfig() {
        ApiClient.createDefaultService(MsgApiService::class.java).getIntimacySettings().enqueue(IntimacyConfigCallback())
    }

    /**
     * 获取亲密度列表类型
     */
    private class IntimacyListType : TypeToken<List<IntimacySettingItemBean>>()

    /**
     * 获取亲密度配置回调
     */
    private class IntimacyConfigCallback : ApiCallback<List<IntimacySettingItemBean>>() {
        override fun onSuccess(call: Call<ResponseBaseBean<List<IntimacySettingItemBean>>>, body: List<IntimacySettingItemBean>?) {
            body?.let {
                // The memory cache is updated before the JSON is saved, so the next
                // loadFriendShipConfig returns this list without reading storage.
                intimacySettingList = it
                LoggerHolder.getLogger().i("mydata", "initFriendShipConfig :: save json")
                val frindShipConfigListJson = JsonUtil.toJson(it)
                KvStore.getPrimaryStore().putString("KEY_FRIEND_SHIP_CONFIG", frindShipConfigListJson)
            }
        }

        /**
         * Errors and exceptions leave the cache empty, so the next load on empty storage sends
         * another request.
         */
        override fun onError(call: Call<ResponseBaseBean<List<IntimacySettingItemBean>>>, error: ApiResult?) {}

        override fun onException(call: Call<ResponseBaseBean<List<IntimacySettingItemBean>>>, t: Throwable) {}
    }
}
