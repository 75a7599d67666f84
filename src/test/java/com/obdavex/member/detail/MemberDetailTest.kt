/*
 * Robolectric tests on AppScreens that seed the other member into backend.state, sign in as the
 * viewer, start the app and route to "/member/detail". They then tap the profile's views and check
 * the fragment NavigationManager reports as current, a shown dialog, or what the backend state
 * recorded. openProfile fills the shared activity field, so guardDetails, openGuardDetails and the
 * no-coin check work only after it. Each test uses its own pair of member ids, so members and coin
 * balances seeded by one test are not read by another.
 */
package com.obdavex.member.detail

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.navigation.NavigationManager
import app.router.Router
import backend.AppScreens
import backend.signIn
import com.cydanix.feature.report.ReportCenterFragment
import com.laifeiyu.R
import com.obdavex.business.member.api.ui.BigImageFragment
import com.obdavex.business.pay.api.ui.dialog.NoCoinDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * Another member's profile, opened by its path: the guard frame opens the guard details and
 * their rules, the photo opens big, a gift sent from the guard details without the coins for
 * it opens the no-coin dialog; its "more" menu, its poke button and its voice sign.
 */
@RunWith(RobolectricTestRunner::class)
class MemberDetailTest : AppScreens() {

    /**
     * Set by openProfile; guardDetails and the no-coin check search its supportFragmentManager.
     */
    private lateinit var activity: FragmentActivity

    /** Starts the app as [me] and opens the profile of Dee ([other]), whose guard is Gus. */
    private fun openProfile(me: String, other: String): MemberDetailFragment {
        // The guardian's nickname "Gus" is what the guard details title must show, and its id is
        // the other id with "9" appended, so 42002 gives "420029"; the avatar path is what the big
        // photo test expects.
        backend.state.addMember(JSONObject().put("member_id", other).put("id", other).put("nickname", "Dee").put("sex", 0)
            .put("avatar", "avatars/$other.png")
            .put("member_guardian", JSONObject().put("id", "${other}9").put("nickname", "Gus").put("avatar", "avatars/gus.png")))
        signIn(me, "Eve")
        // startApp's result is cast so its supportFragmentManager can be searched later for
        // dialogs and guard details.
        activity = startApp().get() as FragmentActivity
        Router.navigateWithParams("/member/detail", "member_id" to other)
        // Waits for both a page in the photo ViewPager and a loaded relation in the view model, so
        // the tests tap a profile whose data is in place.
        runUntil("the profile with its relation") {
            (NavigationManager.getCurrentFragment()?.view?.findViewById<ViewPager>(R.id.viewpager)?.childCount ?: 0) > 0 &&
                (NavigationManager.getCurrentFragment() as? MemberDetailFragment)?.mViewModel?.relationLiveData?.value != null
        }
        // Cast without a check: the wait above only finishes once the current fragment is a
        // MemberDetailFragment.
        return NavigationManager.getCurrentFragment() as MemberDetailFragment
    }

    /**
     * A GuardDetailUI is counted only once its view exists; null means no guard details are shown
     * yet.
     */
    private fun guardDetails(): GuardDetailUI? =
        activity.supportFragmentManager.fragments.filterIsInstance<GuardDetailUI>().firstOrNull { it.view != null }

    /**
     * Taps the guard frame on the given page and waits until guardDetails finds a shown
     * GuardDetailUI, which it then returns.
     */
    private fun openGuardDetails(page: Fragment): GuardDetailUI {
        page.requireView().findViewById<View>(R.id.iv_guard_frame).performClick()
        runUntil("the guard details") { guardDetails() != null }
        return guardDetails()!!
    }

    @Test
    fun theGuardFrameOpensTheGuardDetailsAndTheirRules() {
        val details = openGuardDetails(openProfile("42001", "42002"))

        assertEquals("Gus", details.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        details.requireView().findViewById<View>(R.id.iv_rule).performClick()
        run()
        assertTrue(NavigationManager.getCurrentFragment() is MemberGuardRuleUI)
    }

    @Test
    fun tappingTheProfilePhotoOpensItBig() {
        val page = openProfile("42101", "42102")

        page.requireView().findViewById<ViewPager>(R.id.viewpager).getChildAt(0).performClick()
        run()
        // The image url is the avatar path seeded by openProfile, "avatars/$other.png" with other
        // 42102.
        assertEquals("avatars/42102.png", (NavigationManager.getCurrentFragment() as BigImageFragment).imgUrl)
    }

    @Test
    fun aGiftSentWithoutTheCoinsForItOpensTheNoCoinDialog() {
        // With 100 coins the gift panel's amount label reads "100", which the wait below uses to
        // know the panel has its balance.
        backend.state.assets.coins["42201"] = 100L
        val page = openProfile("42201", "42202")
        // Guarding Dee: the guard details hand on to the gift panel.
        openGuardDetails(page).requireView().findViewById<View>(R.id.tv_next).performClick()
        // Looked up again on each call, because the panel fragment is added only after tv_next is
        // tapped.
        val panel = { page.childFragmentManager.findFragmentByTag("member_gift_room_panel")?.view }
        runUntil("the gift panel") { panel()?.findViewById<TextView>(R.id.gift_item_gift_amount)?.text == "100" }
        val gifts = panel()!!.findViewById<RecyclerView>(R.id.gift_recycler_pager)
        runUntil("the gifts") { gifts.findViewHolderForAdapterPosition(0) != null }

        // The coins were spent elsewhere meanwhile: the server refuses the Rose (10 coins).
        backend.state.assets.coins["42201"] = 5L
        // The gift at position 0 is the Rose the comment above prices at 10 coins, more than the 5
        // now held.
        gifts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runUntil("the spend question") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The spend question is answered with its negative button, after which the test expects
        // the no-coin dialog and no spend.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        runUntil("the no-coin dialog") { activity.supportFragmentManager.fragments.any { it is NoCoinDialog } }
        // The balance is still 5 and no sent gift carries member id 42201, so the refused gift
        // left nothing in the backend.
        assertEquals(5L, backend.state.assets.coins["42201"])
        assertTrue(backend.state.assets.sentGifts.none { it.getString("member_id") == "42201" })
    }

    /**
     * Opens the "more" menu through the binding, taps the entry by its text and waits until the
     * report center is the current fragment.
     */
    private fun openReportCenter(profile: MemberDetailFragment) {
        profile.mBinding!!.ivMenu.performClick()
        run()
        tapText("举报")
        runUntil("the report center") { NavigationManager.getCurrentFragment() is ReportCenterFragment }
    }

    @Test
    fun reportAndBlockOpenFromTheMoreMenu() {
        val profile = openProfile("0037101", "0037102")

        openReportCenter(profile)
        // Goes back to the profile so the same menu can be opened again, this time for the block
        // entry.
        NavigationManager.popBackStack()
        run()

        profile.mBinding!!.ivMenu.performClick()
        run()
        tapText("拉黑")
        // Blocking is checked in the backend's profile state for the pair, viewer first, not on
        // the screen.
        runUntil("Dee blocked") { backend.state.profiles.blocks("0037101", "0037102") }
    }

    @Test
    fun aSubcategoryTappedAfterSwitchingCategoriesIsShownPicked() {
        val profile = openProfile("0037501", "0037502")
        openReportCenter(profile)
        val center = NavigationManager.getCurrentFragment()!!.requireView()
        val categories = center.findViewById<RecyclerView>(R.id.rv_report_first)
        val subcategories = center.findViewById<RecyclerView>(R.id.rv_report_second)
        // Waiting for position 3 makes sure at least four category rows are bound before positions
        // 0 and 3 are tapped.
        runUntil("the categories") { categories.findViewHolderForAdapterPosition(3) != null }

        categories.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // Harassment
        run()
        categories.findViewHolderForAdapterPosition(3)!!.itemView.performClick() // Fake profile
        runUntil("its subcategories") { subcategories.findViewHolderForAdapterPosition(1) != null }
        subcategories.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // Second account
        run()

        // The subcategory row tapped after the switch from category 0 to 3 must show as selected.
        assertTrue(subcategories.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
    }

    @Test
    fun theFirstPokeIsSentFromTheTipDialog() {
        val profile = openProfile("0037201", "0037202")

        // The chat-up button opens a tip dialog; its layoutSayHello view sends the poke, which the
        // backend records in greeted under the viewer.
        profile.mBinding!!.btnChatup.performClick()
        run()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layoutSayHello).performClick()

        runUntil("the poke") { backend.state.profiles.greeted["0037201"]?.contains("0037202") == true }
    }

    @Test
    fun aVoiceSignPlaysAfterTheProfileIsLoadedAgain() {
        val page = openProfile("0037301", "0037302")
        // The voice sign is added to Dee's stored member after the profile has loaded, so only the
        // reloads below can carry it.
        backend.state.members.getValue("0037302").put("audio_sign", JSONObject().put("url", "members/v1/audio_sign/0037302").put("duration", 5))
        // Dee is loaded again twice, as after two gifts sent; the first load with the voice sign
        // plays it 2 s later.
        repeat(2) {
            // Each pass reloads Dee, lets callsAnswered answer the pending backend call and then
            // runs the loop with run(100) before the next reload.
            page.mViewModel!!.getMemberInfo("0037302", true)
            callsAnswered()
            run(100)
        }

        // Playing shows as the animation view visible and the static play icon hidden.
        runUntil("the voice sign playing") { page.mBinding!!.svgaPlaySignVoice.isShown && !page.mBinding!!.ivPlaySignVoice.isShown }
    }
}
