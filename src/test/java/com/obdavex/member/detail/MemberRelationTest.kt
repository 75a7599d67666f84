/*
 * Backend-backed Robolectric tests that drive view models, FocusPresenter and the repositories
 * directly and poll with waitFor until a LiveData or a callback holds the answer. In each relation
 * test the other member signs in first and the acting member last. The relation type reads 1 after
 * a follow, 4 after a block and 0 after an unfollow or an unblock. Only the follow lists test
 * builds a screen, and it destroys it before the backend answers.
 */
package com.obdavex.member.detail

import android.os.Looper
import android.view.View
import app.focus.presenter.FocusPresenter
import app.member.profile.BlackListRepository
import app.navigation.NavigationManager
import backend.BackendTest
import backend.signIn
import backend.waitFor
import com.daltavia.core.navigation.container.NavHostActivity
import com.laifeiyu.R
import com.obdavex.member.data.BlackListBean
import com.obdavex.member.focus.adaptedr.FriendsListAdapter
import com.obdavex.member.focus.bean.RequestMemberListBean
import com.obdavex.member.focus.view.FriendsFragment
import com.obdavex.member.focus.view.MemberFocusFragment
import com.obdavex.member.shoufei.MemberShoufeiViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Another member's page and the lists built from it: follow, block, say hello, the follow lists
 * and the message fee switch.
 */
@RunWith(RobolectricTestRunner::class)
class MemberRelationTest : BackendTest() {

    /**
     * A fresh view model whose memberId names the member the follow, block and hello calls act on.
     */
    private fun detailOf(memberId: String) = MemberDetailViewModel().apply { this.memberId = memberId }

    @Test
    fun followingAndUnfollowingChangeTheRelation() {
        signIn("34102", "Dee")
        signIn("34101", "Eve")
        val model = detailOf("34102")

        model.followMember()
        waitFor { model.relationLiveData.value?.type == 1 }
        model.unfollow()
        waitFor { model.relationLiveData.value?.type == 0 }
    }

    @Test
    fun aBlockedMemberIsOnTheBlacklistUntilUnblocked() {
        signIn("34202", "Dee")
        signIn("34201", "Eve")
        val model = detailOf("34202")
        model.blockMember(true)
        waitFor { model.relationLiveData.value?.type == 4 }

        var list: BlackListBean? = null
        BlackListRepository.fetchBlackList(1) { _, bean -> list = bean }
        waitFor { list != null }
        assertEquals("Dee", list!!.member_list!![0].member!!.nickname)

        model.blockMember(false)
        waitFor { model.relationLiveData.value?.type == 0 }
    }

    @Test
    fun sayingHelloOpensAConversation() {
        signIn("34302", "Dee")
        signIn("34301", "Eve")
        val model = detailOf("34302")
        model.sendSayHello()
        waitFor { model.sayHelloLiveData.value != null }
        // The conversation id joins both member ids, sender first: 34301 and 34302 give
        // "34301_34302".
        assertEquals("34301_34302", model.sayHelloLiveData.value!!.conversation_id)
    }

    @Test
    fun followsShowOnBothSidesAndMutualOnesAreFriends() {
        signIn("34402", "Dee")
        signIn("34401", "Eve")
        val focus = FocusPresenter()
        var followed: Boolean? = null
        focus.updateFollow("34402", FriendsListAdapter.FocusState.FOCUS) { ok, _ -> followed = ok }
        waitFor { followed != null }
        // Following again is answered 501000, which still counts as followed.
        followed = null
        focus.updateFollow("34402", FriendsListAdapter.FocusState.FOCUS) { ok, _ -> followed = ok }
        waitFor { followed != null }
        assertEquals(true, followed)
        // Eve's one-sided follow puts Dee in her FOLLOWS_NEW list but not yet in FRIEND_TYPE.
        assertEquals(listOf("Dee"), list(focus, FriendsFragment.FOLLOWS_NEW))
        assertEquals(emptyList<String>(), list(focus, FriendsFragment.FRIEND_TYPE))

        // Writing into the backend state makes Dee follow Eve without a call, so the follow is now
        // mutual and Dee shows as a friend.
        backend.state.profiles.follows.getOrPut("34402") { mutableSetOf() }.add("34401")
        assertEquals(listOf("Dee"), list(focus, FriendsFragment.FRIEND_TYPE))
    }

    @Test
    fun theFollowListsLeftBeforeTheirAnswerDoNotCrash() {
        signIn("34601", "Eve")
        // Builds the screen host as the app does: layout, nav root and default navigator, then the
        // follow screen as entry point.
        val screen = Robolectric.buildActivity(NavHostActivity::class.java).setup()
        screen.get().setContentView(R.layout.activity_main)
        screen.get().setNavRoot(R.id.app_rooter_container)
        NavigationManager.setDefaultNavigator(screen.get().navigator)
        val focus = MemberFocusFragment()
        NavigationManager.setEntryPoint(focus)
        waitFor { focus.view != null }
        val lists = { focus.childFragmentManager.fragments.filterIsInstance<FriendsFragment>() }
        // Waits until all three child lists exist and each shows its member_focus_default view, so
        // their first loads are done.
        waitFor { lists().size == 3 && lists().all { it.requireView().findViewById<View>(R.id.member_focus_default).visibility == View.VISIBLE } }

        // The lists load again (as after following a follower back) and the user leaves at once.
        lists().forEach { it.refreshList() }
        // The activity is destroyed before callsAnswered, so the answers reach lists whose screen
        // is gone; the test passes if idling the main looper afterwards does not throw.
        screen.pause().stop().destroy()
        callsAnswered()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Loads page 1 of the given list type and returns the nicknames in order; a row without a
     * member gives null.
     */
    private fun list(focus: FocusPresenter, type: Int): List<String?> {
        var bean: RequestMemberListBean? = null
        focus.loadFriendList(type, 1) { _, it -> bean = it }
        waitFor { bean != null }
        return bean!!.member_list.map { it.member?.nickname }
    }

    @Test
    fun theMessageFeeSwitchIsSaved() {
        signIn("34501", "Eve")
        val model = MemberShoufeiViewModel()
        model.switchStatus(1)
        // The switch is checked in the backend's payFeeSwitch map under the signed-in member's id.
        waitFor { backend.state.profiles.payFeeSwitch["34501"] == 1 }
        model.requestSettings()
        waitFor { model.getResultStatus().value == 1 }
    }

    @Test
    fun theFeeOptionSavedIsTheOneHeldForTheScreen() {
        signIn("34502", "Eve")
        val model = MemberShoufeiViewModel()
        model.requestSettings()
        // A new member starts at 0, so the switch to 1 below is a real change.
        waitFor { model.getResultStatus().value == 0 }

        model.switchStatus(1)
        // loadingLiveData turning false marks the save as finished; the held status must then be
        // the option saved, 1.
        waitFor { model.loadingLiveData.value == false }
        assertEquals(1, model.getResultStatus().value)
    }
}
