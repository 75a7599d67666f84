package com.obdavex.home

import android.app.Activity
import android.os.Looper
import app.navigation.NavigationManager
import backend.BackendTest
import backend.signIn
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import com.laifeiyu.R
import com.obdavex.recommend.recommend.adapter.HomeAdapter
import com.obdavex.recommend.recommend.ui.TabHomeFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The app started with a member signed in: MainActivity opens the home shell, whose first tab is
 * the recommended members feed.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest : BackendTest() {

    @Before
    fun pauseFrames() {
        // Frames run only as the clock moves (a frame each 16 ms), so the looper can idle.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    @Test
    fun aSignedInStartShowsTheHomeShellWithItsTabs() {
        signIn("0035001")

        val home = startApp()

        val tabs = home.requireView().findViewById<UiKitBottomNavigationBar>(R.id.bottom_navigation_bar)
        assertTrue(listOf("main", "msg", "me").all { tabs.findTabByTag(it)?.isShown == true })
        assertEquals(0, tabs.getCurrentPosition())
        assertTrue(home.childFragmentManager.findFragmentById(R.id.tab_content) is TabHomeFragment)
    }

    @Test
    fun theFeedShowsMemberCardsLoadsMoreAndRefreshes() {
        // Ids that sort first: the feed's first page holds them, whoever else the shared backend has.
        (101..121).forEach { addMember("0035$it") }
        signIn("0035100")
        val feed = startApp().childFragmentManager.findFragmentById(R.id.tab_content) as TabHomeFragment
        val refresh = feed.requireView().findViewById<UiKitRefreshLayout>(R.id.refreshLayout)

        runUntil("the first page") { feed.adapter.names().size == 20 }
        assertEquals("M0035101", feed.adapter.names().first())

        refresh.autoLoadMore()
        runUntil("the second page") { "M0035121" in feed.adapter.names() }

        addMember("0035099")
        refresh.autoRefresh()
        runUntil("the first page again") { feed.adapter.names().firstOrNull() == "M0035099" }
        assertEquals(20, feed.adapter.names().size)
    }

    private fun addMember(id: String) {
        backend.state.addMember(JSONObject().put("member_id", id).put("nickname", "M$id").put("age", 25).put("sex", 1))
    }

    /** Launches the manifest's launcher activity (MainActivity) and returns the home shell it shows. */
    private fun startApp(): MainFragment {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup()
        run()
        return NavigationManager.getCurrentFragment() as MainFragment
    }

    /** The nicknames on the feed's member cards, top to bottom. */
    private fun HomeAdapter.names(): List<String> =
        items.map { it.nickname }

    private fun run(ms: Long = 800) = repeat((ms / 16).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    private fun runUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "not reached: $what" }
            Thread.sleep(20)
            run(48)
        }
    }
}
