// Part of the backend stand-in (see BackendServer.kt): the paths of
// feature.login.captcha.data.CaptchaApi, phone number and SMS code sign-in, with
// action=verification the signed-in member's check of its own phone (account deletion), and with
// the member's token as auth_id the me tab's bind of a phone number (app.auth.phone.repository.
// AuthPhoneApi). No SMS leaves this host: the code "sent" is kept in BackendState.captchas.
package backend

import app.util.android.CryptoUtil
import app.util.android.Md5Util
import org.json.JSONObject
import java.security.SecureRandom
import java.util.UUID

class CaptchaHandler(private val state: BackendState) : ApiHandler {

    private val random = SecureRandom()

    override fun routes() = listOf(
        Route("PUT", "/auth/v1/send_captcha") { call ->
            val phone = CryptoUtil.decrypt(call.param("phone"), CryptoUtil.CryptoMode.MEMBER)
            val timestamp = call.param("timestamp").orEmpty()
            when {
                call.param("action") == VERIFICATION -> sendToMember(call, timestamp)
                phone == null || !PHONE.matches(phone) -> Reply.fail(400, 20001, "invalid phone number")
                // The app signs the md5 of phone + timestamp read backwards.
                call.param("sign") != Md5Util.md5((phone + timestamp).reversed()) -> Reply.fail(400, 40001, "bad signature")
                else -> send(phone)
            }
        },
        Route("POST", "/auth/v1/phone_auth") { call ->
            val phone = CryptoUtil.decrypt(call.param("phone"), CryptoUtil.CryptoMode.MEMBER)
            val sent = phone?.let { state.captchas[it] }
            // The me tab's bind (认证 → phone) names the signed-in member's token as its auth_id.
            val binder = state.memberOfToken(call.param("auth_id"))
            if (call.param("action") == VERIFICATION) verifyMember(call)
            else if (phone == null || sent == null || sent != call.param("captcha")) {
                Reply.fail(400, 20002, "wrong verification code")
            } else if (binder != null) {
                state.captchas.remove(phone)
                state.members[binder]?.put("phone", phone)
                Reply.ok(JSONObject().put("result", "bound"))
            } else {
                state.captchas.remove(phone)
                val pending = call.param("auth_id")?.let { state.pendingAuths[it] }
                signIn(phone, pending, call.param("auth_id"))
            }
        },
    )

    /**
     * A code to the signed-in member's own phone, for it to prove that it holds the number; the app
     * signs the md5 of the timestamp's characters in order.
     */
    private fun sendToMember(call: ApiCall, timestamp: String): Reply {
        val phone = state.memberOfToken(call.header("Authorization"))?.let { state.members[it] }?.optString("phone")
        return when {
            phone == null -> Reply.fail(401, 401, "unauthorized")
            !PHONE.matches(phone) -> Reply.fail(400, 20003, "no phone number bound")
            call.param("sign") != Md5Util.md5(timestamp.toCharArray().sorted().joinToString("")) -> Reply.fail(400, 40001, "bad signature")
            else -> send(phone)
        }
    }

    private fun send(phone: String): Reply {
        state.captchas[phone] = String.format("%04d", random.nextInt(10000))
        return Reply.ok(JSONObject().put("result", "sent"))
    }

    /**
     * The signed-in member proves its phone with the code sent to it (account deletion waits for
     * this); its session stays as it is.
     */
    private fun verifyMember(call: ApiCall): Reply {
        val me = state.memberOfToken(call.header("Authorization")) ?: return Reply.fail(401, 401, "unauthorized")
        val phone = state.members[me]?.optString("phone").orEmpty()
        if (state.captchas[phone] == null || state.captchas[phone] != call.param("captcha")) return Reply.fail(400, 20002, "wrong verification code")
        state.captchas.remove(phone)
        state.accounts.phoneVerified[me] = System.currentTimeMillis()
        return Reply.ok(JSONObject().put("result", "verified"))
    }

    /**
     * A known number logs its member in (binding a pending WeChat sign-in to it); a new one gets
     * an auth_id to register with.
     */
    private fun signIn(phone: String, pending: JSONObject?, pendingId: String?): Reply {
        val member = state.memberWith("phone", phone)
        if (member != null) {
            pending?.optString("wx")?.takeIf { it.isNotEmpty() }?.let { member.put("wx", it) }
            pendingId?.let { state.pendingAuths.remove(it) }
            return Reply.ok(loginOf(state, member))
        }
        val authId = pendingId?.takeIf { pending != null } ?: UUID.randomUUID().toString()
        state.pendingAuths[authId] = (pending ?: JSONObject()).put("phone", phone)
        val tail = phone.takeLast(4)
        return Reply.ok(
            JSONObject().put("action", "register").put("auth_id", authId)
                .put("male_default_name", "Mr $tail").put("female_default_name", "Ms $tail")
        )
    }

    companion object {
        private val PHONE = Regex("1\\d{10}")
        private const val VERIFICATION = "verification"

        /**
         * The member as the app reads it: its phone number encrypted as the app sends it, and a
         * member whose phone is known (bound, or signed in with it) phone-verified.
         */
        fun served(member: JSONObject): JSONObject = JSONObject(member.toString()).apply {
            optString("phone").takeIf { it.isNotEmpty() }?.let { put("phone", CryptoUtil.encrypt(it, CryptoUtil.CryptoMode.MEMBER)).put("is_phone_valid", true) }
        }

        /**
         * The LoginBean of a member that logs in, with a fresh token.
         */
        fun loginOf(state: BackendState, member: JSONObject): JSONObject {
            val id = member.getString("member_id")
            return JSONObject().put("action", "login").put("id", id).put("member_id", id)
                .put("nickname", member.optString("nickname")).put("token", state.issueToken(id))
        }
    }
}
