package app.bootstrap

import app.chatroom.im.ImManager
import app.common.event.EventBusUtils
import app.core.Sdk
import app.core.common.context
import app.log2.Log2
import app.member.MemberManager
import app.member.event.AuthEvent
import app.member.event.KickOutEvent
import app.msg.MsgManager
import app.network.api.ApiClient
import app.navigation.NavigationBuilder
import app.navigation.NavigationManager
import com.netease.nimlib.sdk.StatusCode
import app.push.PushCenter
import com.garsavo.database.AppDatabase
import com.obdavex.feature.login.api.guide.LoginGuideFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hands a sign-in (AuthEvent of login or register) on to the network, IM, push and the messages,
 * as a start signed in does. Ends the session on a KickOutEvent (logout, account deleted, or kicked
 * out): signs the messages, push, IM and the network out, clears the stored member and shows the
 * login guide alone.
 * While the screen is not resumed, the kick-out waits for handleDelayedKickOut, which MainActivity
 * calls in onResume.
 */
object AppManager {
    private val TAG = AppManager::class.java.simpleName

    private var delayedKickOut: KickOutEvent? = null

    init {
        EventBusUtils.register(this)
        // Kicked off IM (the account signed in elsewhere, or the server ended it) ends the session too.
        ImManager.registerOnlineStatusListener { code ->
            if (code == StatusCode.KICKOUT || code == StatusCode.KICK_BY_OTHER_CLIENT) EventBusUtils.post(KickOutEvent(kickOut = true))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthEvent(event: AuthEvent) {
        Log2.i(TAG, "onAuthEvent :: uid = ${event.uid}")
        Sdk.config.featureConfig.globalHeaders.memberId = event.uid
        ApiClient.authenticator.saveToken(event.authId)
        ImManager.loginInternal(event.uid, event.authId)
        // The messages open the database named for this member, not one a start with nobody signed in opened.
        AppDatabase.destroy()
        MsgManager.initialize(context)
        PushCenter.login(event.uid)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKickOutEvent(event: KickOutEvent) {
        if (NavigationManager.getCurrentFragment()?.isResumed == true) {
            kickOut(event)
        } else {
            Log2.i(TAG, "onKickOutEvent :: not resumed, delayed, event = $event")
            delayedKickOut = event
        }
    }

    fun handleDelayedKickOut() {
        val event = delayedKickOut ?: return
        delayedKickOut = null
        kickOut(event)
    }

    private fun kickOut(event: KickOutEvent) {
        Log2.i(TAG, "kickOut :: event = $event")
        MsgManager.logout()
        PushCenter.logout(MemberManager.getUserId())
        ImManager.logout()
        Sdk.reset()
        MemberManager.clearSession()
        NavigationManager.navigate(
            NavigationBuilder()
                .setFragment(LoginGuideFragment())
                .setClearStack(true)
                .setAddToBackStack(false)
        )
    }
}
