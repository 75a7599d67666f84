/*
 * Drives message screens from the started app and waits on conditions with runUntil, not on fixed
 * delays. The chat's "more" menu has to reach the report center and the block confirmation. A
 * member with no conversations has to see the empty states of the friendship tab and the intimacy
 * list. For 25 friends, both lists have to show a first page of 20 and then add the older five on
 * load-more. friendsWhoWrote builds that backend state before startApp, so the start's sync picks
 * it up.
 */
package com.quabevex.conversation

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.conversation.repository.ConversationApi
import app.im.handler.MessageStore
import app.navigation.NavigationManager
import app.router.Router
import backend.AppScreens
import backend.MsgHandler
import backend.MsgState
import backend.signIn
import com.cydanix.feature.report.ReportCenterFragment
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.garsavo.database.AppDatabase
import com.garsavo.msg.bean.MsgBean
import com.laifeiyu.R
import com.quabevex.conversation.adapter.FriendsShipConversationListAdapter
import com.quabevex.conversation.adapter.IntimacyConversationAdapter
import msg.msg_api.databinding.MsgUiIntimacyConversationBinding
import msg.msg_api.databinding.MsgUiTabFriendsShipBinding
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The message screens reached from the started app: the chat's "more" menu, and the friendship
 * tab and intimacy list of a member who has no friends yet.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationScreensTest : AppScreens() {

    /**
     * Read again on each access, because navigation replaces the current fragment during a test.
     */
    private val current: Fragment? get() = NavigationManager.getCurrentFragment()

    @Test
    fun reportAndBlockOpenFromTheChatMenu() {
        signIn("0038002", "Bo")
        // Ada is signed in last, so the message below is sent as her to Bo.
        signIn("0038001", "Ada")
        var sent: MsgBean? = null
        ConversationApi().sendTextMessage("0038002", "Hello Bo", "Normal", "chat", "0") { bean, _ -> sent = bean }
        runUntil("Ada's message") { sent != null }
        // Closes Ada's message database, so Bo's start opens his own.
        AppDatabase.destroy()
        signIn("0038002", "Bo")
        startApp()
        // The conversation id comes from the bean the send returned. conversation_sync asks the
        // chat to sync that conversation.
        Router.navigate("/msg/conversation_detail", "conversation_id" to sent!!.conversation_id, "conversation_sync" to true)
        runUntil("the chat with Ada") { current?.view?.findViewById<TextView>(R.id.tv_title)?.text == "Ada" }
        val more = current!!.requireView().findViewById<View>(R.id.iv_more)

        more.performClick()
        run()
        // Tapping the report entry only passes once the report center is the current fragment.
        // Popping back returns to the chat for the second menu action.
        tapText("举报")
        runUntil("the report center") { current is ReportCenterFragment }
        NavigationManager.popBackStack()
        run()

        more.performClick()
        run()
        tapText("拉黑")
        // The block confirmation is taken to be the last window still shown. Its positive button
        // has to label itself with the confirm text.
        val dialog = WindowManagerGlobal.getInstance().windowViews.last { it.isShown }
        assertEquals("取消", dialog.findViewById<TextView>(R.id.bt_negative).text.toString())
        assertEquals("确定", dialog.findViewById<TextView>(R.id.bt_positive).text.toString())
        dialog.findViewById<View>(R.id.bt_positive).performClick()
        // Confirming is checked on the backend, which must now hold Bo blocking Ada.
        runUntil("Ada blocked") { backend.state.profiles.blocks("0038002", "0038001") }
    }

    /** From the home shell: the messages tab, then its friendship tab, once it is resumed. */
    private fun openFriendshipTab(): MsgUiTabFriendsShipBinding {
        // Expects the home shell to be current, so it only works right after startApp.
        val home = current!!
        home.requireView().findViewById<UiKitBottomNavigationBar>(R.id.bottom_navigation_bar).findTabByTag("msg")!!.performClick()
        run()
        tapText("亲密关系")
        runUntil("the friendship tab") { friendsShipTab(home)?.isResumed == true }
        // The tab's binding is read from its root view, which is why the tab must be resumed
        // first.
        return DataBindingUtil.getBinding<MsgUiTabFriendsShipBinding>(friendsShipTab(home)!!.requireView())!!
    }

    @Test
    fun theFriendshipTabAndIntimacyListShowTheirEmptyState() {
        AppDatabase.destroy()
        signIn("0038101", "Cy")
        startApp()
        val friends = openFriendshipTab()
        // Cy has no conversations, so the friendship tab's empty stub has to inflate and show.
        runUntil("its empty state") { friends.layoutEmptyStub.root?.isShown == true }

        Router.navigate("/msg/intimacy_conversation")
        runUntil("the intimacy list") { current is IntimacyConversationUI }
        val intimacy = DataBindingUtil.getBinding<MsgUiIntimacyConversationBinding>(current!!.requireView())!!
        runUntil("its empty state") { intimacy.layoutConversationEmptyStub.root?.isShown == true }
        // The intimacy list's empty state hides its small title.
        assertEquals(View.GONE, intimacy.layoutConversationEmptyStub.root!!.findViewById<View>(R.id.tv_little_title).visibility)
    }

    @Test
    fun loadingMoreOfTheIntimacyListAddsTheOlderConversations() {
        // Called before startApp, so the start syncs these 25 conversations into the database.
        val ids = friendsWhoWrote("0038301")
        startApp()
        // The tab lists what the start synced into the database, once.
        runUntil("the conversations synced") { MessageStore.loadConversations(0, 30, 0)?.size == ids.size }

        Router.navigate("/msg/intimacy_conversation")
        runUntil("the intimacy list") { current is IntimacyConversationUI }
        val intimacy = DataBindingUtil.getBinding<MsgUiIntimacyConversationBinding>(current!!.requireView())!!
        fun shown() = (intimacy.recyclerView.adapter as IntimacyConversationAdapter).conversations.map { it.rawBean?.id }
        // A first page holds 20 of the 25 conversations.
        runUntil("its first page") { shown().size == 20 }
        intimacy.refreshLayout.autoLoadMore()
        runUntil("its next page") { shown().size > 20 }
        // Equal to ids means all 25 are in latest-first order: the five older conversations were
        // appended after the first twenty.
        assertEquals(ids, shown())
    }

    @Test
    fun loadingMoreOfTheFriendshipTabAddsTheOlderConversations() {
        val ids = friendsWhoWrote("0038401")
        startApp()
        // The tab lists what the start synced into the database, once.
        runUntil("the conversations synced") { MessageStore.loadConversations(0, 30, 0)?.size == ids.size }
        val friends = openFriendshipTab()
        fun shown() = (friends.recyclerView.adapter as FriendsShipConversationListAdapter).conversations.map { it.rawBean?.id }
        runUntil("its first page") { shown().size == 20 }
        friends.msgRefreshView.autoLoadMore()
        runUntil("its next page") { shown().size > 20 }
        assertEquals(ids, shown())
    }

    /**
     * Signs [me] in after 25 friends (intimacy 50, chatting for three days) wrote to them, a
     * minute apart; gives the conversations, the latest first.
     */
    private fun friendsWhoWrote(me: String): List<String> {
        AppDatabase.destroy()
        signIn(me, "Di")
        val msgs = backend.state.msgs
        val now = System.currentTimeMillis()
        return (1..25).map { i ->
            val friend = me.dropLast(2) + (10 + i)
            backend.state.addMember(JSONObject().put("member_id", friend).put("id", friend).put("nickname", "F$i"))
            val id = msgs.conversationId(me, friend)
            // Each conversation is created three days ago, before its first message is posted.
            msgs.conversations[id] = MsgState.Conversation(id, now - 3 * 24 * 3600_000L, me, friend)
            MsgHandler(backend.state).post(friend, me, "TextDef", JSONObject().put("content", "Hi"))
            // Friend i's last message is i minutes old, so friend 1 is newest and friend 25
            // oldest. The returned ids therefore run latest first.
            msgs.conversations.getValue(id).lastMsgTime = now - i * 60_000L
            // Intimacy 50 puts every conversation on the intimacy and friendship lists.
            msgs.intimacy[id] = 50
            id
        }
    }

    private fun friendsShipTab(home: Fragment): TabFriendsShipUI? {
        // Walks the whole child-fragment tree, because the friendship tab sits inside the messages
        // tab, not directly under home.
        fun Fragment.all(): List<Fragment> = childFragmentManager.fragments.flatMap { listOf(it) + it.all() }
        return home.all().filterIsInstance<TabFriendsShipUI>().firstOrNull()
    }
}
