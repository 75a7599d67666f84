package com.obdavex.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.member.MemberManager
import app.navigation.NavigationManager
import backend.AppScreens
import backend.signIn
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import com.laifeiyu.R
import com.obdavex.recommend.recommend.adapter.HomeAdapter
import com.obdavex.recommend.recommend.ui.TabHomeFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The app started with a member signed in: MainActivity opens the home shell, whose first tab is
 * the recommended members feed.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest : AppScreens() {

    @Test
    fun aSignedInStartShowsTheHomeShellWithItsTabs() {
        signIn("0035001")

        val home = startHome()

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
        val feed = startHome().childFragmentManager.findFragmentById(R.id.tab_content) as TabHomeFragment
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

    @Test
    fun theFirstPokeFromACardIsSentFromTheTipDialog() {
        addMember("0035201")
        signIn("0035200")
        backend.state.members["0035200"]!!.put("sex", 1)
        val home = startHome()
        // The "me" tab loads her own profile, and with it whether she pokes or says hello.
        val tabs = home.requireView().findViewById<UiKitBottomNavigationBar>(R.id.bottom_navigation_bar)
        tabs.findTabByTag("me")!!.performClick()
        runUntil("her profile") { MemberManager.memberStore.currentMember.sex == 1 }
        tabs.findTabByTag("main")!!.performClick()
        runUntil("the feed again") { (home.childFragmentManager.findFragmentById(R.id.tab_content) as? TabHomeFragment)?.view != null }
        val feed = home.childFragmentManager.findFragmentById(R.id.tab_content) as TabHomeFragment
        val refresh = feed.requireView().findViewById<UiKitRefreshLayout>(R.id.refreshLayout)
        runUntil("the first page") { feed.adapter.items.isNotEmpty() }
        while ("M0035201" !in feed.adapter.names()) {
            val shown = feed.adapter.items.size
            refresh.autoLoadMore()
            runUntil("the next page") { feed.adapter.items.size > shown }
        }

        val list = feed.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val index = feed.adapter.names().indexOf("M0035201")
        list.scrollToPosition(index + feed.adapter.itemCount - feed.adapter.items.size)
        run()
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<HomeAdapter.HomeViewHolder>()
            .single { it.binding.nameText.text == "M0035201" }.binding.pickLayout.performClick()
        run()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layoutSayHello).performClick()

        runUntil("the poke") { backend.state.profiles.greeted["0035200"]?.contains("0035201") == true }
    }

    private fun addMember(id: String) {
        backend.state.addMember(JSONObject().put("member_id", id).put("nickname", "M$id").put("age", 25).put("sex", 1))
    }

    /** Starts the app and returns the home shell it shows. */
    private fun startHome(): MainFragment {
        startApp()
        return NavigationManager.getCurrentFragment() as MainFragment
    }

    /** The nicknames on the feed's member cards, top to bottom. */
    private fun HomeAdapter.names(): List<String> =
        items.map { it.nickname }
}
