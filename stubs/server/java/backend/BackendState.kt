// Part of the backend stand-in (see BackendServer.kt): everything the server knows, in memory.
package backend

import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BackendState {

    /**
     * The app configuration that both config paths serve.
     */
    @Volatile
    var appConfig: JSONObject = JSONObject()

    /**
     * Members by member_id.
     */
    val members = ConcurrentHashMap<String, JSONObject>()

    /**
     * The current token of each member, by member_id.
     */
    val tokens = ConcurrentHashMap<String, String>()

    /**
     * Adds a member with a fresh token and returns that token.
     */
    fun addMember(member: JSONObject): String {
        val id = member.getString("member_id")
        members[id] = member
        return issueToken(id)
    }

    /**
     * The SMS code last sent to each phone number, until it is used.
     */
    val captchas = ConcurrentHashMap<String, String>()

    /**
     * Sign-ins that have no member yet (a new phone number or WeChat account), by auth_id: what
     * registering or binding them needs ("phone", "wx").
     */
    val pendingAuths = ConcurrentHashMap<String, JSONObject>()

    /**
     * Uploaded avatar images, by member_id.
     */
    val avatars = ConcurrentHashMap<String, ByteArray>()

    /**
     * The members' coins, cash, orders, VIP terms and sign-ins (AssetState.kt).
     */
    val assets = AssetState()

    /**
     * Messages, conversations, blocks and reports (MsgState.kt).
     */
    val msgs = MsgState()

    /**
     * The newest app release (the version check's answer), or null when none is out.
     */
    @Volatile
    var latestRelease: JSONObject? = null

    /**
     * Object storage: the temporary keys handed out (access key id to its security token) and the
     * stored objects by key.
     */
    val ossKeys = ConcurrentHashMap<String, String>()
    val ossObjects = ConcurrentHashMap<String, ByteArray>()

    /**
     * Follows, blocks, visits, switches and the profile catalogues (ProfileState.kt).
     */
    val profiles = ProfileState()

    /**
     * The activation reports by device_id: the fields each install sent (ActiveHandler.kt).
     */
    val activations = ConcurrentHashMap<String, JSONObject>()

    /**
     * The channels whose installs are offered WeChat sign-in when they report activation.
     */
    @Volatile
    var wechatLoginChannels: Set<String> = emptySet()

    /**
     * Members whose sessions the server has ended (a closed or banned account): every request made
     * with their token is answered with code 50059, which logs the app out (BackendServer).
     */
    val endedSessions: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * Account deletions and real-name verifications (AccountState.kt).
     */
    val accounts = AccountState()

    /**
     * The emoji catalogue and the members' collected gifs (EmojiState.kt).
     */
    val emojis = EmojiState()

    fun memberWith(key: String, value: String): JSONObject? =
        members.values.firstOrNull { it.optString(key) == value }

    fun issueToken(memberId: String): String =
        UUID.randomUUID().toString().replace("-", "").also { tokens[memberId] = it }

    fun memberOfToken(token: String?): String? =
        if (token.isNullOrEmpty()) null else tokens.entries.firstOrNull { it.value == token }?.key
}
