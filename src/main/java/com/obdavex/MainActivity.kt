/*
 * Hosts the app's navigation container and picks its first screen from login state: the window is
 * made edge-to-edge with transparent bars, then either the login guide, the home fragment, or
 * nothing is set as entry point. A screen lock receiver is registered in onCreate and unregistered
 * in onDestroy. Push intents arriving later are forwarded to the home fragment. Each resume
 * handles a delayed kick-out and posts bus events, including a desktop event after a return from
 * background. AsmActivityHelper is told about construction and each lifecycle step.
 */
package com.obdavex

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

import app.bootstrap.AppManager
import live.common.extra.LiveBaseExtra
import app.log2.Log2
import app.util.parse.isNullish
import app.queue.ThreadUtils
import app.common.event.EventBusUtils
import common.privacy.PrivacyManager
import app.member.MemberManager
import app.navigation.NavigationManager
import feature.theme.ThemeManager

import com.obdavex.feature.live.common.data.event.DesktopEvent
import com.obdavex.feature.live.common.receiver.ScreenBroadcastReceiver
import com.obdavex.feature.login.api.guide.LoginGuideFragment
import com.obdavex.home.MainFragment
import com.laifeiyu.R
import com.daltavia.apm.core.tools.monitor.jobs.activity.AsmActivityHelper
import com.daltavia.core.navigation.container.NavHostActivity

class MainActivity : NavHostActivity() {
    /**
     * MainActivity - 打印方法调用栈的Tag
     */
    private val TAG = javaClass.simpleName + "-Activity"

    /**
     * MainActivity - 首页Fragment
     * @see MainFragment
     */
    private var mMainFragment: MainFragment? = null

    init {
        // Runs at construction, before any lifecycle callback, so the helper sees the activity
        // from its start.
        AsmActivityHelper.recordAtConstructor(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // OR keeps any flags already set and adds the layout flags, so content draws under the
        // status and navigation bars.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // With this false the decor view adds no system bar padding, which the transparent bar
        // colors below rely on.
        window.decorView.fitsSystemWindows = false
        window.statusBarColor = Color.TRANSPARENT
        ThemeManager.saveTheme {
            statusColor = Color.TRANSPARENT
            lightStatus = true
            translucentStatus = true
            navbarColor = Color.TRANSPARENT
            translucentNavbar = false
        }

        setContentView(R.layout.activity_main)
        // Must follow setContentView, since the container id comes from the inflated activity_main
        // layout.
        setNavRoot(R.id.app_rooter_container)
        // Registers this activity's navigator as the default, for code that navigates through
        // NavigationManager.
        NavigationManager.setDefaultNavigator(navigator)

        Log2.i(TAG, "onCreate :: statusBarColor = 0x" + window.statusBarColor.toString(16))
        // For a restored, logged-in activity only the background is set: no entry point is chosen
        // here and mMainFragment stays null, so onNewIntent forwards nothing in that case.
        if (savedInstanceState != null && MemberManager.isLoggedIn()) {
            window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            Log2.i(TAG, "onCreate :: restore from instance state")
        } else if (!MemberManager.isLoggedIn()) {
            Log2.i(TAG, "onCreate :: not login")
            // If the privacy dialog has not been shown, the login guide and white background are
            // applied 500 ms later on the main thread. Otherwise they are applied at once.
            if(!PrivacyManager.isPrivacyDialogShown()){
                // 登录页面延时后再显示
                ThreadUtils.runOnMainThread(500) {
                    Log2.i(TAG, "onCreate22 :: not login")
                    navigator.setEntryPoint(LoginGuideFragment(), false)
                    window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                }
            }else{
                Log2.i(TAG, "onCreate :: not login")
                navigator.setEntryPoint(LoginGuideFragment(), false)
                window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            }

        } else {
            window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            // Only this path assigns mMainFragment, which onNewIntent needs.
            mMainFragment = MainFragment()
            Log2.i(TAG, "onCreate :: is login")
            mMainFragment?.let { navigator.setEntryPoint(it, true) }
        }
        //注册屏幕锁屏解锁广播监听
        ScreenBroadcastReceiver.registerScreenReceiver(this)
        AsmActivityHelper.recordAtOnCreate(this@MainActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        ScreenBroadcastReceiver.unregisterScreenReceiver(this)
        AsmActivityHelper.recordAtOnDestroy(this@MainActivity)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Either the "action_push" action or an "intent_key_push" extra marks a push. The safe
        // calls let a null intent pass without throwing.
        if (intent?.action == "action_push" || !intent?.getStringExtra("intent_key_push").isNullish()) {
            mMainFragment?.pushIntent(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        AppManager.handleDelayedKickOut()

        Log2.i(TAG, "onResume ::ScreenBroadcastReceiver:: statusBarColor = 0x" + window.statusBarColor.toString(16) + " theme = fitsSystemWindow = " + window.decorView.fitsSystemWindows + ", flags = " + window.decorView.systemUiVisibility.toString(2))

        // 从后台回到前台时发送显示桌面事件，并重置状态
        ScreenBroadcastReceiver.apply {
            // Posts DesktopEvent(true) only after a return from background, then sets
            // currentStatus back to STATUS_DEFAULT.
            if (isInBackground) {
                Log2.i(TAG, "onResume ::ScreenBroadcastReceiver::  gasGoBackground ::  send show DesktopEvent::")
                EventBusUtils.post(DesktopEvent(true))
                currentStatus = STATUS_DEFAULT
            }
        }
        // Posted on every resume, whatever the background state.
        EventBusUtils.post(LiveBaseExtra())
        AsmActivityHelper.recordAtOnResume(this@MainActivity)
    }

    override fun onPause() {
        super.onPause()
        AsmActivityHelper.recordAtOnPause(this@MainActivity)
    }

}
