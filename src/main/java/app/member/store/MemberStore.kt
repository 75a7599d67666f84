/*
 * Keeps the current member as JSON in the primary key-value store, plus an in-memory cache, and
 * copies the token and member_id from each saved JSON into the session keys when present.
 * loadMemberJson saves data fetched from the member provider only if no logout happened in the
 * meantime, while saveMember writes directly. Each successful save refreshes the cache and
 * notifies listeners on the main thread. getMember falls back to the stored JSON, then to an empty
 * Member. logout wipes the three keys and the cache.
 */
package app.member.store

import app.member.CURRENT_MEMBER_KEY
import app.member.LoggerHolder
import app.member.PRE_LOCAL_USER_ID
import app.member.PRE_LOCAL_USER_TOKEN
import app.member.api.MemberProvider
import app.member.api.MemberProviderImpl
import storage.kv.KvStore
import app.util.android.JsonUtil
import app.util.parse.isNullish
import app.queue.ThreadUtils
import com.daltavia.core.common.bean.member.Member
import org.json.JSONObject
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

// 提供:
// 1、保存、读取用户数据
// 2、异步自动读取用户数据

// 可以获取一些通用的数据，避免JSON读取错误
// 如果有项目需求，可以继承这个实现一些功能
open class MemberStore : MemberLoader {
    private val tag = MemberStore::class.java.simpleName
    private val lock = ReentrantLock()
    /**
     * Each logout increments this; a fetch that started at 3 and returns after a logout made it 4
     * is not saved.
     */
    private var logoutGeneration = 0
    /**
     * Filled by getMember on first read and by each save; logout resets it to null.
     */
    private var member: Member? = null
    private val storage: MemberProvider = MemberProviderImpl()
    /**
     * logout clears the member without invoking these.
     */
    private val memberChangedListeners = mutableListOf<(Member?) -> Unit>()

    /**
     * The listener is called on the main thread with each member that is saved.
     */
    fun addOnMemberChangedListener(listener: (Member?) -> Unit) {
        memberChangedListeners.add(listener)
    }

    fun removeOnMemberChangedListener(listener: (Member?) -> Unit) {
        memberChangedListeners.remove(listener)
    }

    override fun loadMemberJson(callback: ((String?) -> Unit)?) {
        // Read under the lock before the request, so a logout during the fetch can be detected
        // when the response arrives.
        val generation = lock.withLock { logoutGeneration }
        ThreadUtils.runInBackground {
            storage.getMember { success, memberJson ->
                LoggerHolder.logger.info(tag, "updateMember\$getMember :: success = $success")

                ThreadUtils.runInBackground {
                    if (success && memberJson != null) {
                        lock.withLock {
                            // Comparing and saving under one lock keeps logout from slipping
                            // between them.
                            if (generation == logoutGeneration) {
                                saveMemberInternal(memberJson, false)
                            }
                        }
                    }

                    // The callback gets the fetched JSON even when it was not saved.
                    ThreadUtils.runOnMainThread {
                        callback?.invoke(memberJson)
                    }
                }
            }
        }
    }

    // 获取本地保存的用户数据
    open val savedMemberJson: String?
        get() = KvStore.getPrimaryStore()
            .getString(CURRENT_MEMBER_KEY)

    /**
     * 获取用户数据
     */
    open fun getMember(): Member {
        var result = member
        if (result != null) {
            return result
        }

        val memberJson = savedMemberJson
        if (memberJson == null || memberJson.isNullish()) {
            LoggerHolder.logger.error(tag, "getMemberAs :: no save member info found")
            // This empty fallback is not cached, so later calls reread storage until something is
            // saved.
            result = Member()
        } else {
            result = JsonUtil.fromJson(memberJson, Member::class.java)
            // A null parse result also becomes an empty Member, but this one is cached.
            if (result == null) {
                result = Member()
            }
            member = result
        }

        return result
    }

    /**
     * 清除本地数据
     */
    /**
     * The current member, as getMember gives it.
     */
    @get:JvmName("currentMemberValue")
    val currentMember: Member
        get() = getMember()

    fun currentMember(): Member = getMember()

    fun getCurrentMember(): Member = getMember()

    open fun logout() = lock.withLock {
        // Bumping the generation invalidates any fetch still in flight.
        logoutGeneration++
        KvStore.getPrimaryStore().remove(CURRENT_MEMBER_KEY)
        KvStore.getPrimaryStore().remove(PRE_LOCAL_USER_ID)
        KvStore.getPrimaryStore().remove(PRE_LOCAL_USER_TOKEN)

        member = null
    }


    /**
     * 保存用户基础数据
     * @param member 用户数据，不能为空，如果为空时会忽略
     */
    open fun saveMember(member: Member?) {
        LoggerHolder.logger.info(tag, "saveMember(T)")
        if (member != null) {
            saveMember(JsonUtil.toJson(member))
        } else {
            LoggerHolder.logger.error(tag, "saveMember(T) :: error, member is null")
        }
    }    // 更新用户数据
    open fun saveMember(memberJson: String?) {
        LoggerHolder.logger.info(tag, "saveMember(String)")
        saveMemberInternal(memberJson, false)
    }// 保存用户本地数据

    /**
     * Any exception is logged and swallowed, so writes made before it stay in place and listeners
     * are not called.
     */
    private fun saveMemberInternal(memberJson: String?, localUpdate: Boolean) {
        if (memberJson == null || memberJson.isNullish()) {
            LoggerHolder.logger.error(tag, "saveMemberInternal :: error, json string is empty")
            return
        }

        try {
            var saveJson: JSONObject = JSONObject(memberJson)
            // With localUpdate, the incoming fields deep-merge over the stored JSON: stored
            // {name:a,level:1} plus {level:2} saves {name:a,level:2}.
            if (localUpdate) {
                val savedJson = savedMemberJson
                val jsonObj = if (savedJson == null || savedJson.isNullish()) {
                    JSONObject()
                } else {
                    JSONObject(savedJson)
                }

                saveJson = jsonObj.update(saveJson)
            }
            LoggerHolder.logger.info(tag, "saveMemberInternal :: save : updating member")

            KvStore.getPrimaryStore().putString(CURRENT_MEMBER_KEY, saveJson.toString())
            // 检测是否有新token
            val token = saveJson.opt("token")?.toString()
            if (token != null && !token.isNullish()) {
                LoggerHolder.logger.infoPersist(tag, "saveMemberInternal :: save : updating token", true)
                KvStore.getPrimaryStore().putString(PRE_LOCAL_USER_TOKEN, token)
            }
            // 检测是否有新id
            val newId = saveJson.opt("member_id")?.toString()
            if (newId != null && !newId.isNullish()) {
                LoggerHolder.logger.infoPersist(tag, "saveMemberInternal :: save : updating uid(encrypt id) to $newId", true)
                KvStore.getPrimaryStore().putString(PRE_LOCAL_USER_ID, newId)
            }
            member = JsonUtil.fromJson(memberJson, Member::class.java)
            val changed = member
            // Captured in a val so the posted lambda delivers this save's member even if the field
            // changes first.
            ThreadUtils.runOnMainThread { memberChangedListeners.forEach { it(changed) } }
        } catch (e: Exception) {
            LoggerHolder.logger.error(tag, "saveMember :: error, exp = ${e.message}")
            e.printStackTrace()
        }
    }
}
