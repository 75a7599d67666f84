/*
 * Holds the member module's logger and its single MemberStore, and reads and writes the session
 * token and user id in the primary key-value store. Login state is true only when both stored
 * values are non-nullish. clearSession delegates to the store's logout, which removes both keys
 * along with the saved member.
 */
package app.member

import app.member.store.MemberStore
import app.log2.Log2
import storage.kv.KvStore
import app.util.parse.isNullish

internal const val CURRENT_MEMBER_KEY = "current_member_info"
internal const val PRE_LOCAL_USER_TOKEN = "pre_local_user_token"
internal const val PRE_LOCAL_USER_ID = "pre_local_user_id"

object MemberManager {
    private val tag = MemberManager::class.java.simpleName
    val logger = Log2.createLogger("core:member")
    @get:JvmName("memberStoreValue")
    val memberStore = MemberStore()

    @JvmStatic
    fun getMemberStore(): MemberStore = memberStore

    @JvmStatic
    fun getToken() = KvStore.getPrimaryStore().getString(PRE_LOCAL_USER_TOKEN)
    @JvmStatic
    fun getUserId() = KvStore.getPrimaryStore().getString(PRE_LOCAL_USER_ID)

    // 是否已经登录
    @JvmStatic
    fun isLoggedIn() = !getToken().isNullish() && !getUserId().isNullish()
    @JvmStatic
    fun saveAuthToken(authId: String?) {
        // Logs the raw value only when it is null or blank; any real token is masked.
        logger.info(tag, "saveAuthId :: authId = ${if (authId.isNullOrBlank()) authId else "***"}")
        if (authId.isNullOrBlank()) return
        KvStore.getPrimaryStore().putString(PRE_LOCAL_USER_TOKEN, authId)
    }

    @JvmStatic
    fun saveUserId(uid: String?) {
        logger.info(tag, "saveAuthId :: uid = $uid")
        if (uid.isNullOrBlank()) return
        KvStore.getPrimaryStore().putString(PRE_LOCAL_USER_ID, uid)
    }

    @JvmStatic
    fun clearSession() {
        memberStore.logout()
    }
}
