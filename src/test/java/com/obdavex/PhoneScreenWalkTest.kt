package com.obdavex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.member.MemberManager
import app.navigation.NavigationManager
import backend.AppScreens
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.laifeiyu.R
import com.obdavex.home.MainFragment
import com.obdavex.member.detail.MemberDetailFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import storage.kv.KvStore
import java.io.File

/**
 * The app on a phone of 360 by 740 dp, walked by touch from its first start: the privacy terms,
 * the login guide, the phone and code screens, then the home shell's tabs, the me tab's settings
 * and a member's page from the feed. On each screen every control (a view that takes taps) and
 * every text with words must have a size and lie on the screen (unless a list or scroller holds
 * it); a control must be the one a tap on its middle reaches, and a text control needs a word.
 * Each tap must open what it leads to. With -Dwalk.pictures=DIR each screen is drawn to DIR.
 *
 * Native graphics need a sandbox of their own, and a native library loads into one class loader
 * of a JVM only (the app's, in the other tests' sandbox), so [PhoneScreenWalkTest] runs this walk
 * in a JVM of its own; surefire's name patterns leave this class out of the test run.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class PhoneScreenWalk : AppScreens() {

    private val faults = mutableListOf<String>()

    @Test
    fun eachScreenFromTheStartIsUsableByTouch() {
        MemberManager.clearSession()
        KvStore.getPersistentStore().remove("privacy_dialog_showed")
        backend.state.addMember(JSONObject().put("member_id", "37001").put("nickname", "Walker").put("phone", "13712345678"))
        // A member whose id sorts first, so the feed's first card is hers.
        backend.state.addMember(JSONObject().put("member_id", "0037002").put("nickname", "Ada").put("age", 25).put("sex", 1))
        startApp()

        look("privacy terms")
        touch(R.id.tv_agree) { !shown(R.id.tv_agree) }
        look("login guide")
        touch(R.id.phone_login_btn) { shown(R.id.daltavia_phone_number) }
        look("phone number")
        (find(R.id.daltavia_phone_number) as EditText).setText("13712345678")
        run()
        touch(R.id.go_next_btn) { shown(R.id.grant_btn) }
        look("terms")
        touch(R.id.grant_btn) { shown(R.id.et_code) }
        look("code")
        val field = find(R.id.et_code) as EditText
        backend.state.captchas.getValue("13712345678").forEach { field.setText(it.toString()); run(32) }
        runUntil("home") { NavigationManager.getCurrentFragment() is MainFragment }
        run(1500)
        look("home feed")
        for (tab in listOf("msg", "me")) {
            touch(tabView(tab)) { shown(if (tab == "me") R.id.siv_avatar else R.id.tvFriends) }
            run(1500)
            look("$tab tab")
        }
        touch(R.id.item6_setting) { shown(R.id.btn_logout) }
        look("settings")
        touch(R.id.leftImg) { shown(R.id.item6_setting) }
        touch(tabView("main")) { (find(R.id.recyclerView) as RecyclerView).childCount > 0 }
        run(1500)
        touch((find(R.id.recyclerView) as RecyclerView).getChildAt(0)) { NavigationManager.getCurrentFragment() is MemberDetailFragment }
        run(1500)
        look("member page")
        assertEquals("", faults.joinToString("\n"))
    }

    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    private fun find(id: Int): View = windows().reversed().firstNotNullOfOrNull { w -> w.findViewById<View>(id)?.takeIf { it.isShown } } ?: error("no view ${name(id)} shown")

    private fun shown(id: Int) = windows().any { w -> w.findViewById<View>(id)?.isShown == true }

    private fun tabView(tag: String): View = (find(R.id.bottom_navigation_bar) as UiKitBottomNavigationBar).findTabByTag(tag)!!

    private fun name(id: Int) = runCatching { application.resources.getResourceEntryName(id) }.getOrDefault("$id")

    private val application get() = org.robolectric.RuntimeEnvironment.getApplication()

    private fun touch(id: Int, reached: () -> Boolean) = touch(find(id), reached)

    /** A tap on the middle of [view], through its window as a finger's; [reached] is what it opens. */
    private fun touch(view: View, reached: () -> Boolean) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, time + 50, action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        try {
            runUntil("the tap on ${view.label()}", reached)
        } catch (notReached: IllegalStateException) {
            assertEquals("", (faults + notReached.message).joinToString("\n"))
        }
    }

    private fun View.label() = if (id != View.NO_ID) name(id) else javaClass.simpleName

    /** Notes each fault of the screen shown now; draws it when pictures are asked for. */
    private fun look(screen: String) {
        val screenWidth = application.resources.displayMetrics.widthPixels
        val screenHeight = application.resources.displayMetrics.heightPixels
        val visible = Rect()
        for (window in windows()) {
            window.each { view ->
                val control = view.isEnabled && (view.hasOnClickListeners() || view.isClickable || view is EditText)
                val text = view is TextView && view.text.isNotBlank()
                if (!control && !text || view is ConstraintHelper) return@each
                val at = IntArray(2).also { view.getLocationOnScreen(it) }
                val what = "$screen: ${view.label()}"
                if (view.width == 0 || view.height == 0) faults += "$what is ${view.width} x ${view.height} px"
                else if (!view.inScroller() && (at[0] < 0 || at[1] < 0 || at[0] + view.width > screenWidth || at[1] + view.height > screenHeight)) {
                    faults += "$what lies off the screen at ${at[0]},${at[1]} ${view.width} x ${view.height}"
                } else if (control && view.getGlobalVisibleRect(visible)) {
                    // The middle of its part in sight: a list's row may lie partly scrolled away.
                    val hit = window.tapped(visible.centerX(), visible.centerY())
                    if (hit != null && hit !== view && !hit.isIn(view) && !view.isIn(hit)) faults += "$what is under ${hit.label()}"
                }
                if (view.hasOnClickListeners() && view is TextView && !text && view.background == null && view !is EditText) faults += "$what takes taps but shows no word"
            }
        }
        System.getProperty("walk.pictures")?.let { dir ->
            val bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            windows().forEach { window ->
                val at = IntArray(2).also { window.getLocationOnScreen(it) }
                canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); window.draw(canvas); canvas.restore()
            }
            File(dir).mkdirs()
            File(dir, screen.replace(' ', '-') + ".png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun View.each(action: (View) -> Unit) {
        if (!isShown) return
        action(this)
        if (this is ViewGroup) (0 until childCount).forEach { getChildAt(it).each(action) }
    }

    private fun View.isIn(ancestor: View): Boolean = generateSequence(parent as? View) { it.parent as? View }.any { it === ancestor }

    private fun View.inScroller() = generateSequence(parent as? View) { it.parent as? View }
        .any { it is RecyclerView || it is ScrollView || it is NestedScrollView || it is HorizontalScrollView || it is AbsListView || it is ViewPager }

    /** The view that takes a tap at [x],[y] of this window: the last drawn one there that takes taps. */
    private fun View.tapped(x: Int, y: Int): View? {
        if (!isShown) return null
        val at = IntArray(2).also { getLocationInWindow(it) }
        if (x < at[0] || y < at[1] || x >= at[0] + width || y >= at[1] + height) return null
        if (this is ViewGroup) for (i in childCount - 1 downTo 0) getChildAt(i).tapped(x, y)?.let { return it }
        return takeIf { isClickable || hasOnClickListeners() }
    }
}

/** Runs [PhoneScreenWalk] in a JVM of its own, with the flags and class path of this one. */
class PhoneScreenWalkTest {

    @Test
    fun eachScreenFromTheStartIsUsableByTouch() {
        val java = File(System.getProperty("java.home"), "bin/java").path
        val walk = ProcessBuilder(
            java, "-Xmx3g", "-Drobolectric.usePreinstrumentedJars=false", "--add-opens", "java.base/java.io=ALL-UNNAMED",
            "-Djava.library.path=" + System.getProperty("java.library.path"),
            *listOfNotNull(System.getProperty("walk.pictures")?.let { "-Dwalk.pictures=$it" }).toTypedArray(),
            "-cp", System.getProperty("java.class.path"), JUnitCore::class.java.name, PhoneScreenWalk::class.java.name,
        ).redirectErrorStream(true).start()
        val output = walk.inputStream.bufferedReader().readText()
        assertEquals(output.substringAfter("There w", "").substringBefore("\tat "), 0, walk.waitFor())
    }
}
