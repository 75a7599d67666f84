/*
 * Builds a chat message attachment from a JSON string. The constructor keeps the raw text and
 * parses it at once, copying known keys into read-only string fields. parse walks every key and
 * passes each one to parseField, which catches its own errors so one bad key does not stop the
 * rest. Unknown keys, "top" and "type" are ignored.
 */
package app.common.model.attachment

import app.util.android.JsonUtil
import app.util.parse.isNullish
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import org.json.JSONObject

class ConversationAttachment(json: String) : MsgAttachment {
    /**
     * 通知标题
     */
    var title: String? = null
        private set

    /**
     * 通知文本
     */
    var content: String? = null
        private set

    /**
     * 描述
     */
    var desc: String? = null
        private set

    /**
     * logo
     */
    var logoUrl: String? = null
        private set

    private var notifyId: String? = null

    /**
     * 类型(对应的intent字段)
     */
    var intentType: String? = null
        private set

    private val json: String = json

    companion object {
        val TYPE_CONVERSATION = "msg_conversation"
    }

    /**
     * 判断是否是某个指定的类型
     */
    fun isIntentType(intentType: String?): Boolean {
        return !isNullish(this.intentType) && this.intentType == intentType
    }

    /**
     * 构造函数,将json解析掉
     */
    init {
        // This init block runs after the field initializers above it, so parsed values are not
        // reset to null. Moving it above them would lose those values.
        parse(json)
    }

    /**
     * 将json内容解析成字段值
     */
    fun parse(json: String?) {
        if (isNullish(json)) return
        // JSONObject throws on malformed text, and nothing here catches that, so the exception
        // reaches the constructor's caller.
        val jsonObject = JSONObject(json!!)
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key: String = keys.next()
            try {
                parseField(jsonObject, key)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 将json字段的值对应起来
     */
    fun parseField(jsonObject: JSONObject?, key: String?) {
        if (jsonObject == null || isNullish(key)) return
        try {
            // optString returns the text form of the value, so a numeric notify_id of 12 is stored
            // as "12".
            val value_s = jsonObject.optString(key)
            val value_l = jsonObject.optLong(key)
            val value_b = jsonObject.optBoolean(key)
            when (key) {
                "logourl" -> logoUrl = value_s
                "title" -> title = value_s
                "content" -> content = value_s
                "desc" -> desc = value_s
                "notify_id" -> notifyId = value_s
                "intentType" -> intentType = value_s
                "top" -> {
                }
                "type" -> {
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun parseIntOr(original: String?, defaultValue: Int): Int {
        var value = defaultValue
        if (isNullish(original)) return value
        try {
            // toIntOrNull yields null for text such as "12a", which keeps the default value.
            value = original?.toIntOrNull() ?: value
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return value
    }

    /**
     * A missing or non-numeric id falls back to the current time in milliseconds mod 1000, which
     * is always in the range 0..999. For example, a time ending in 123456 gives 456.
     */
    fun getNotifyId() = parseIntOr(notifyId, (System.currentTimeMillis() % 1000).toInt())

    override fun toString(): String {
        return toJson(false)
    }

    override fun toJson(send: Boolean): String {
        var json = ""
        try {
            json = JsonUtil.instance.toJson(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }
}
