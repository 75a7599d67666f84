package backend

import android.os.Looper
import app.core.Sdk
import app.network.api.ApiClient
import app.member.MemberManager
import org.json.JSONObject
import storage.kv.KvStore
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Adds a member to the backend stand-in and signs the app in as that member, as a start after
 * login finds it: its id in the session and the global headers, and its token where the
 * network's authenticator keeps it (which sends it on the first 401).
 */
fun signIn(memberId: String, nickname: String = "M$memberId") {
    val token = BackendServer.shared().state.addMember(JSONObject().put("member_id", memberId).put("id", memberId).put("nickname", nickname))
    MemberManager.saveUserId(memberId)
    MemberManager.saveAuthToken(token)
    Sdk.config.featureConfig.globalHeaders.memberId = memberId
    KvStore.getPrimaryStore().putString("mi_api_token_$memberId", token)
    // A request of the app's start may have cached the token of the member signed in before.
    ApiClient.reset()
}

/**
 * Runs the main looper until [condition] holds; the backend and the app's queues answer on other
 * threads.
 */
fun waitFor(seconds: Long = 10, condition: () -> Boolean) {
    val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
    while (!condition()) {
        shadowOf(Looper.getMainLooper()).idle()
        check(System.nanoTime() < end) { "not within $seconds s" }
        Thread.sleep(5)
    }
}
