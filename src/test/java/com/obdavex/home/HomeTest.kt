package com.obdavex.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.member.MemberManager
import app.navigation.NavigationManager
import backend.AppScreens
import backend.await
import backend.signIn
import common.ui.SceneManager
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import com.laifeiyu.R
import com.obdavex.live.api.ui.invite.MaleInviteDialog
import com.obdavex.recommend.dialogs.service.RecommendService
import com.obdavex.recommend.recommend.adapter.HomeAdapter
import com.obdavex.recommend.recommend.ui.TabHomeFragment
import feature.config.ConfigManager
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch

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
    fun aMaleMembersHomeStartsTheRecommendServiceAndItsFeedKnowsTheMember() {
        signIn("0035300")
        backend.state.members.getValue("0035300").put("sex", 0)
        serveConfig(JSONObject().put("recommend_dialogs", JSONObject().put("toggle", 1).put("white_list", JSONArray().put("0035300"))))
        loadMember()

        val feed = startHome().childFragmentManager.findFragmentById(R.id.tab_content) as TabHomeFragment

        val app = RuntimeEnvironment.getApplication()
        runUntil("the recommend service") { shadowOf(app).peekNextStartedService()?.component?.className == RecommendService::class.java.name }
        assertEquals("0035300", feed.adapter.member?.member_id)
    }

    @Test
    fun theInviteSchedulerOffersAMaleMemberAtHomeAnotherMember() {
        signIn("0035400")
        backend.state.members.getValue("0035400").put("sex", 0)
        serveConfig(JSONObject().put("male_invite", JSONObject().put("switch", 1).put("duration", 30)))
        loadMember()

        // No pay, live or chat screen open: the scenes an earlier test's screens left are closed.
        SceneManager.sceneStatus.clear()
        val home = startHome()
        run(31_000)

        runUntil("the invite pop-up") { home.requireActivity().supportFragmentManager.all().any { it is MaleInviteDialog } }
    }

    /** A start after the member was loaded once: the app holds him (a man) from the start. */
    private fun loadMember() {
        val loaded = CountDownLatch(1)
        MemberManager.memberStore.loadMemberJson { loaded.countDown() }
        await(loaded)
    }

    @After
    fun plainConfig() {
        backend.state.appConfig = JSONObject()
    }

    /** The backend's configuration, as the app fetched it at an earlier start. */
    private fun serveConfig(config: JSONObject) {
        backend.state.appConfig = config
        val fetched = CountDownLatch(1)
        ConfigManager.getModuleConfig().refresh { fetched.countDown() }
        await(fetched)
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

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
