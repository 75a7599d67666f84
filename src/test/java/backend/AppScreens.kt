package backend

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import app.invite.male.MaleInviteScheduler
import com.obdavex.recommend.dialogs.service.RecommendService
import common.ui.SceneManager
import feature.config.ConfigManager
import java.util.concurrent.CountDownLatch
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Base of the tests that start the app as the device's launcher does, then run its screens a
 * frame at a time.
 */
abstract class AppScreens : BackendTest() {

    @Before
    fun pauseFrames() {
        // Frames run only as the clock moves (a frame each 16 ms), so the looper can idle while a
        // screen animates without end (the login guide's background).
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    @Before
    fun noScreenOfAnEarlierTest() {
        // As at a process start: no pay, live or chat scene open, the recommend service not yet
        // started and no invite check scheduled (an earlier test's home may have left them).
        SceneManager.sceneStatus.clear()
        RecommendService.setServiceIntent(null)
        MaleInviteScheduler.reset()
    }

    /** Launches the manifest's launcher activity (MainActivity), as the device's launcher does. */
    protected fun startApp(): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(launcher, launch).setup()
        run()
        return controller
    }

    /** Lets the main looper run for [ms] of its time, a frame at a time. */
    protected fun run(ms: Long = 800) = repeat((ms / 16).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /** Runs the looper until [done], while the backend stand-in answers on its own threads. */
    protected fun runUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "not reached: $what" }
            Thread.sleep(20)
            run(48)
        }
    }

    /**
     * Taps the view showing [label] in the window shown last (a popup menu, a dialog), or the row
     * holding it where the view itself takes no clicks.
     */
    protected fun tapText(label: String) {
        fun View.find(): View? = when {
            this is TextView && text.toString() == label && isShown -> this
            this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find() }
            else -> null
        }
        var view = WindowManagerGlobal.getInstance().windowViews.last { it.isShown }.find() ?: error("no \"$label\" shown")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        run()
    }

    @After
    fun plainConfig() {
        backend.state.appConfig = JSONObject()
    }

    /** The backend's configuration, as the app fetched it at an earlier start. */
    protected fun serveConfig(config: JSONObject) {
        // The app's start fetched the configuration served before: its answer lands first, or it
        // would take the place of this one.
        callsAnswered()
        backend.state.appConfig = config
        val fetched = CountDownLatch(1)
        ConfigManager.getModuleConfig().refresh { fetched.countDown() }
        await(fetched)
    }
}
