/*
 * Starts the app with a member already signed in and drives the home shell against a shared
 * backend. Each test signs in, may change the member's backend record or the served configuration,
 * starts the app through startHome or startApp, and then waits with runUntil for the screen or the
 * backend state to show the result. Feed tests add members whose ids sort first so that their
 * cards lead the feed. Members added through leading, or in greetSeveral's finally, are taken out
 * again so that later tests' members lead instead. Small helpers flatten fragment and view trees
 * so that dialogs and views can be found at any depth.
 */
package com.obdavex.home

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location.deviceFixAt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.member.MemberManager
import app.navigation.NavigationManager
import app.router.Router
import backend.AppScreens
import backend.await
import backend.signIn
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import com.daltavia.core.common.bean.gift.Gift
import com.laifeiyu.R
import com.obdavex.business.gift.effect.view.GiftEffectLowPriceView
import com.obdavex.live.api.ui.invite.MaleInviteDialog
import com.obdavex.recommend.dialogs.service.RecommendService
import com.obdavex.recommend.recommend.adapter.HomeAdapter
import com.obdavex.recommend.recommend.bean.SayHelloBean
import com.obdavex.recommend.recommend.ui.QuickRecommendUI
import com.obdavex.recommend.recommend.ui.TabHomeFragment
import com.obdavex.recommend.recommend_common.ui.RecommendAccostDialog
import com.quararo.pay.vip.ui.VipCenterUI
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app started with a member signed in: MainActivity opens the home shell, whose first tab is
 * the recommended members feed.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest : AppScreens() {

    @Test
    fun aSignedInStartShowsTheHomeShellWithItsTabs() {
        // Signs in before the start, so the app opens on the home shell rather than the login
        // guide.
        signIn("0035001")

        val home = startHome()

        val tabs = home.requireView().findViewById<UiKitBottomNavigationBar>(R.id.bottom_navigation_bar)
        // The three tabs are looked up by tag; a missing tab gives null, which fails the check.
        assertTrue(listOf("main", "msg", "me").all { tabs.findTabByTag(it)?.isShown == true })
        // The home shell opens on the first tab, whose content is the feed.
        assertEquals(0, tabs.getCurrentPosition())
        assertTrue(home.childFragmentManager.findFragmentById(R.id.tab_content) is TabHomeFragment)
    }

    @Test
    fun theFeedShowsMemberCardsLoadsMoreAndRefreshes() {
        // Ids that sort first: the feed's first page holds them, whoever else the shared backend has.
        (101..121).forEach { addMember("0035$it") }
        // The signed-in member's id sorts before the added ones.
        signIn("0035100")
        val feed = startHome().childFragmentManager.findFragmentById(R.id.tab_content) as TabHomeFragment
        val refresh = feed.requireView().findViewById<UiKitRefreshLayout>(R.id.refreshLayout)

        // The feed's first page holds 20 cards: 0035101 to 0035120 of the 21 added, led by the
        // lowest id.
        runUntil("the first page") { feed.adapter.names().size == 20 }
        assertEquals("M0035101", feed.adapter.names().first())

        // Loading more must bring in 0035121, the 21st member.
        refresh.autoLoadMore()
        runUntil("the second page") { "M0035121" in feed.adapter.names() }

        // Adds an id that sorts before all the others, then refreshes.
        addMember("0035099")
        refresh.autoRefresh()
        // After the refresh the new member leads, and the list holds 20 cards again instead of the
        // 21 loaded before, so the refresh replaced the pages rather than adding to them.
        runUntil("the first page again") { feed.adapter.names().firstOrNull() == "M0035099" }
        assertEquals(20, feed.adapter.names().size)
    }

    @Test
    fun theSecondStartOfTheDayOffersToGreetSeveralAndGreetsTheChosenOnes() {
        // Ids that sort first: the dialog offers the first cards of the feed. They leave the shared
        // backend afterwards, so the other feed tests find theirs first.
        val others = (201..203).map { "0034$it" }.onEach { addMember(it) }
        // The finally clause removes the added members even when greetSeveral fails, so they
        // cannot lead other tests' feeds.
        try {
            greetSeveral()
        } finally {
            others.forEach { backend.state.members.remove(it) }
        }
    }

    private fun greetSeveral() {
        signIn("0034200")
        // A man with coins to greet with, as the login left him in the member store.
        backend.state.members["0034200"]!!.put("sex", 0).put("coin", 10)
        // loadMemberJson calls back when it is done, and the latch blocks until then.
        val loaded = CountDownLatch(1)
        MemberManager.memberStore.loadMemberJson { loaded.countDown() }
        await(loaded)

        // The first start of the day only counts; the second one offers the dialog.
        val first = startHome().childFragmentManager.findFragmentById(R.id.tab_content) as TabHomeFragment
        // The first start only has to load its feed; then 2500 ms more run before the second
        // start.
        runUntil("the first feed") { first.adapter.items.isNotEmpty() }
        run(2500)
        val feed = startHome().childFragmentManager.findFragmentById(R.id.tab_content) as TabHomeFragment
        // Looked up again on every call, because the dialog and its list may not exist yet; it
        // stays null until then.
        val cards = { feed.quickRecommend()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        runUntil("the greet-several dialog") { (cards()?.childCount ?: 0) > 0 }
        val dialog = feed.quickRecommend()!!
        // The first card is the lowest id among the added members.
        assertEquals("M0034201", cards()!!.getChildAt(0).findViewById<TextView>(R.id.tvName).text.toString())

        // Every card starts chosen; the first one is taken out, the rest are greeted.
        cards()!!.getChildAt(0).performClick()
        dialog.requireView().findViewById<View>(R.id.layoutSayHello).performClick()
        // The backend records greetings by greeter id, and the entry appears once the say-hello
        // call has been answered.
        runUntil("the greetings") { backend.state.profiles.greeted["0034200"] != null }
        val greeted = backend.state.profiles.greeted["0034200"]!!
        assertTrue(greeted.containsAll(listOf("0034202", "0034203")))
        assertFalse("0034201" in greeted)
        runUntil("the dialog closed") { feed.quickRecommend() == null }
    }

    /**
     * The greet-several dialog is a child fragment of the feed; null while it is not there.
     */
    private fun TabHomeFragment.quickRecommend(): QuickRecommendUI? =
        childFragmentManager.fragments.filterIsInstance<QuickRecommendUI>().firstOrNull()

    @Test
    fun aSecondTabChoiceOffersTheAccostDialogWhichGreets() {
        // Ids that sort first, so the dialog shows them first.
        listOf("0000111", "0000112").forEach { addMember(it); leading.add(it) }
        // This member's id sorts after the leading ones, so they are the first the dialog shows.
        signIn("0037100")
        // A male member, as the app saved him at login: only men are offered the dialog.
        MemberManager.getMemberStore().saveMember(backend.state.members.getValue("0037100").put("sex", 0).toString())
        val home = startHome()
        val tabs = home.requireView().findViewById<UiKitBottomNavigationBar>(R.id.bottom_navigation_bar)

        // Going to messages and back makes main the second tab choice, which is when the dialog is
        // offered.
        tabs.findTabByTag("msg")!!.performClick()
        tabs.findTabByTag("main")!!.performClick()
        // Only a dialog that is showing counts; its card list is looked up again on every call.
        val cards = { home.accostDialog()?.takeIf { it.dialog?.isShowing == true }?.view?.findViewById<RecyclerView>(R.id.accost_dialog_content_rv) }
        // The dialog's window lays its cards out on the frame after it shows.
        runUntil("the accost dialog's cards") { (cards()?.childCount ?: 0) > 0 }
        val dialog = home.accostDialog()!!
        val grid = cards()!!
        val shown = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
        // Only the first two names are checked, since other backend members may follow them.
        assertEquals(listOf("M0000111", "M0000112"), shown.take(2))

        dialog.requireView().findViewById<View>(R.id.accost_dialog_sayhi_bt).performClick()
        // The wait ends only when both leading members have been greeted.
        runUntil("the greetings") { backend.state.profiles.greeted["0037100"]?.containsAll(listOf("0000111", "0000112")) == true }
        runUntil("the dialog closed") { home.accostDialog() == null }
    }

    @Test
    fun theLocatedPlaceIsKeptOnTheMember() {
        // Gives the device a location fix before the start, so the home can report it.
        deviceFixAt(30.27, 120.15)
        signIn("0037150")

        startHome()

        val member = backend.state.members.getValue("0037150")
        // The member record gains a location entry once the report arrives; latitude and longitude
        // are compared within 1e-6.
        runUntil("the location report") { member.has("location") }
        assertEquals(30.27, member.getDouble("latitude"), 1e-6)
        assertEquals(120.15, member.getDouble("longitude"), 1e-6)
    }

    /** Members added to sort before all others; removed after each test, so the feed's own come first. */
    private val leading = mutableListOf<String>()

    @After
    fun removeLeadingMembers() = leading.forEach { backend.state.members.remove(it) }

    /**
     * The accost dialog is a child of the home shell; null once it has closed.
     */
    private fun MainFragment.accostDialog(): RecommendAccostDialog? =
        childFragmentManager.fragments.filterIsInstance<RecommendAccostDialog>().firstOrNull()

    @Test
    fun theFirstPokeFromACardIsSentFromTheTipDialog() {
        addMember("0035201")
        signIn("0035200")
        // Makes the signed-in member a woman on the backend; the app learns this only when her
        // profile loads.
        backend.state.members["0035200"]!!.put("sex", 1)
        val home = startHome()
        // The "me" tab loads her own profile, and with it whether she pokes or says hello.
        val tabs = home.requireView().findViewById<UiKitBottomNavigationBar>(R.id.bottom_navigation_bar)
        // Opening the "me" tab loads her profile, and the wait ends once the app's store holds sex
        // 1.
        tabs.findTabByTag("me")!!.performClick()
        runUntil("her profile") { MemberManager.memberStore.currentMember.sex == 1 }
        tabs.findTabByTag("main")!!.performClick()
        // Back on the main tab the feed fragment may have no view yet, so it is fetched again once
        // it has one.
        runUntil("the feed again") { (home.childFragmentManager.findFragmentById(R.id.tab_content) as? TabHomeFragment)?.view != null }
        val feed = home.childFragmentManager.findFragmentById(R.id.tab_content) as TabHomeFragment
        val refresh = feed.requireView().findViewById<UiKitRefreshLayout>(R.id.refreshLayout)
        runUntil("the first page") { feed.adapter.items.isNotEmpty() }
        // Loads pages until the target card is in the list; each pass waits until more items than
        // before are shown.
        while ("M0035201" !in feed.adapter.names()) {
            val shown = feed.adapter.items.size
            refresh.autoLoadMore()
            runUntil("the next page") { feed.adapter.items.size > shown }
        }

        val list = feed.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val index = feed.adapter.names().indexOf("M0035201")
        // Shifts the card's index by the rows the adapter counts beyond its items, which the code
        // places ahead of the cards: with 22 rows for 20 items, index 5 scrolls to position 7.
        list.scrollToPosition(index + feed.adapter.itemCount - feed.adapter.items.size)
        // Lets the list lay out and bind the rows at the new position.
        run()
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<HomeAdapter.HomeViewHolder>()
            .single { it.binding.nameText.text == "M0035201" }.binding.pickLayout.performClick()
        run()
        // The poke opens a tip dialog, taken as the newest dialog shown; its say-hello button
        // sends the poke.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layoutSayHello).performClick()

        runUntil("the poke") { backend.state.profiles.greeted["0035200"]?.contains("0035201") == true }
    }

    @Test
    fun aGreetingWithAGiftPlaysTheGiftsEffectOverTheHome() {
        signIn("0035250")
        val home = startHome()
        val feed = home.childFragmentManager.findFragmentById(R.id.tab_content) as TabHomeFragment
        val effects = home.requireView().findViewById<FrameLayout>(R.id.gift_effect_container)
        // Waits for the home's effect layer to be set up before an effect is played into it.
        runUntil("the home's effect layer") { effects.childCount > 0 }

        // As the feed's presenter reports a greeting that went out with a 100-coin gift.
        feed.showGiftEffect(SayHelloBean().apply { gift = Gift().also { it.id = 8; it.price = 100 } })

        // The effect view may be nested at any depth, so the whole layer is searched.
        runUntil("the gift's effect") { effects.all().any { it is GiftEffectLowPriceView } }
    }

    /**
     * Lists the view itself, then every descendant, depth-first.
     */
    private fun View.all(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

    @Test
    fun aMaleMembersHomeStartsTheRecommendServiceAndItsFeedKnowsTheMember() {
        signIn("0035300")
        backend.state.members.getValue("0035300").put("sex", 0)
        // Turns the recommend dialogs on in the served configuration, with this member on the
        // white list.
        serveConfig(JSONObject().put("recommend_dialogs", JSONObject().put("toggle", 1).put("white_list", JSONArray().put("0035300"))))
        // Loads the man's record into the store before the start, so the app knows his sex from
        // the beginning.
        loadMember()

        val feed = startHome().childFragmentManager.findFragmentById(R.id.tab_content) as TabHomeFragment

        val app = RuntimeEnvironment.getApplication()
        // Peeks at the started service without taking it off the queue.
        runUntil("the recommend service") { shadowOf(app).peekNextStartedService()?.component?.className == RecommendService::class.java.name }
        // The feed's adapter holds the signed-in member.
        assertEquals("0035300", feed.adapter.member?.member_id)
    }

    @Test
    fun theInviteSchedulerOffersAMaleMemberAtHomeAnotherMember() {
        signIn("0035400")
        backend.state.members.getValue("0035400").put("sex", 0)
        // Turns the male invite on in the served configuration, with a duration of 30.
        serveConfig(JSONObject().put("male_invite", JSONObject().put("switch", 1).put("duration", 30)))
        loadMember()

        val home = startHome()
        // Runs the app for 31000 ms with the home in front before looking for the invite.
        run(31_000)

        // The invite can sit inside any fragment, so the activity's fragment tree is searched in
        // full.
        runUntil("the invite pop-up") { home.requireActivity().supportFragmentManager.all().any { it is MaleInviteDialog } }
    }

    @Test
    fun theInviteSchedulerOffersNothingOverTheVipCenterAfterAPause() {
        signIn("0035500")
        backend.state.members.getValue("0035500").put("sex", 0)
        serveConfig(JSONObject().put("male_invite", JSONObject().put("switch", 1).put("duration", 30)))
        loadMember()

        // startApp returns the activity controller, which also pauses and resumes the activity
        // below.
        val app = startApp()
        val fragments = (app.get() as FragmentActivity).supportFragmentManager
        Router.navigate("/pay/vip_center")
        // Waits until the VIP center is resumed, so the pause below hits it.
        runUntil("the VIP center") { fragments.all().any { it is VipCenterUI && it.isResumed } }
        // A prompt over the page pauses it without stopping it.
        app.pause().resume()
        // The same 31000 ms as the test before; pending calls are then answered and the app runs
        // once more.
        run(31_000)
        callsAnswered()
        run()

        // With the VIP center in front, no invite may be found anywhere in the fragment tree.
        assertFalse(fragments.all().any { it is MaleInviteDialog })
    }

    /** A start after the member was loaded once: the app holds him (a man) from the start. */
    private fun loadMember() {
        // Blocks until loadMemberJson reports that the store holds the member.
        val loaded = CountDownLatch(1)
        MemberManager.memberStore.loadMemberJson { loaded.countDown() }
        await(loaded)
    }

    /**
     * Lists each fragment and then its children, depth-first, so nested fragments are included.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private fun addMember(id: String) {
        // Every added member is a 25-year-old woman whose nickname is "M" plus the id, which is
        // what the feed checks read.
        backend.state.addMember(JSONObject().put("member_id", id).put("nickname", "M$id").put("age", 25).put("sex", 1))
    }

    /** Starts the app and returns the home shell it shows. */
    private fun startHome(): MainFragment {
        // Relies on a signed-in start putting the home shell in front; the cast fails otherwise.
        startApp()
        return NavigationManager.getCurrentFragment() as MainFragment
    }

    /** The nicknames on the feed's member cards, top to bottom. */
    private fun HomeAdapter.names(): List<String> =
        items.map { it.nickname }
}
