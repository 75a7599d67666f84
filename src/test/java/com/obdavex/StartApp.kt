package com.obdavex

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.member.MemberManager
import backend.BackendServer
import org.json.JSONObject
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start command (README), not a test: surefire's name patterns leave it out of the test run.
 * Starts the backend stand-in, then the manifest's launcher activity through the real Application
 * in Robolectric, lets the main looper run, then prints each visible window: the top fragment, and
 * any dialog over it, with the ids and texts of their visible views, and draws the screen to
 * target/start-screen.png. It starts logged out, or, with -Dstart.member=<nickname>, logged in as
 * a member it adds to the backend stand-in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}, server: ${System.getProperty(BackendServer.API_URL_PROPERTY)}")
        System.getProperty(MEMBER_PROPERTY)?.takeIf { it.isNotBlank() }?.let { nickname ->
            val token = BackendServer.shared().state.addMember(JSONObject().put("member_id", MEMBER_ID).put("id", MEMBER_ID).put("nickname", nickname))
            MemberManager.saveUserId(MEMBER_ID)
            MemberManager.saveAuthToken(token)
            println("logged in as member $MEMBER_ID ($nickname)")
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        val name = launch.component!!.className
        val activityClass = runCatching { Class.forName(name).asSubclass(Activity::class.java) }
            .getOrElse { error("the launcher activity $name is not in the build yet (build/waiting.txt)") }
        // The login guide's background scrolls without end, so frames run only as the clock moves
        // (a frame each 16 ms): the looper then idles.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(FRAME_MS))
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        repeat((SECONDS_TO_RUN * 1000 / FRAME_MS).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS)) }
        println("activity: ${activity.javaClass.name}")
        if (activity is FragmentActivity) {
            val top = activity.supportFragmentManager.fragments.lastOrNull { it.isVisible && it !is DialogFragment }
            println("top fragment: ${top?.javaClass?.name}")
            top?.view?.let { print(it, "  ") }
        }
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        WindowManagerGlobal.getInstance().windowViews
            .filter { it.isShown && it != screen }
            .forEach {
                println("window over it: ${it.javaClass.name}")
                print(it, "  ")
                val at = IntArray(2).also { xy -> it.getLocationOnScreen(xy) }
                canvas.save()
                canvas.translate(at[0].toFloat(), at[1].toFloat())
                it.draw(canvas)
                canvas.restore()
            }
        File(SCREENSHOT).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $SCREENSHOT")
    }

    private fun print(view: View, indent: String) {
        if (!view.isShown) return
        val id = if (view.id != View.NO_ID) {
            runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("")
        } else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
        }
    }

    companion object {
        private const val SECONDS_TO_RUN = 3L
        private const val FRAME_MS = 16L
        private const val SCREENSHOT = "target/start-screen.png"
        private const val MEMBER_PROPERTY = "start.member"
        private const val MEMBER_ID = "10001"

        /** Before the Application starts, so it reads the stand-in's address. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.shared()
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
