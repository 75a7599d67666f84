package com.quabevex.conversation

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chatroom.im.ImManager
import app.im.handler.ConversationParams
import app.im.handler.MessageStore
import app.im.handler.MessageSyncManager
import app.member.MemberManager
import app.navigation.NavigationManager
import backend.AppScreens
import backend.MsgHandler
import backend.signIn
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.garsavo.database.AppDatabase
import com.laifeiyu.R
import com.obdavex.business.gift.view.panel.panel.GiftMsgPanel
import com.obdavex.home.MainFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The chat screen as the app opens it from the messages tab: what the server itself writes into
 * a chat (a gift sent, the WeChat exchange) shows in it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatServerMessageTest : AppScreens() {

    /**
     * The chat's background work ends with the test, as the app's would with its process: the
     * message syncs it queued finish, then its IM session and message database close.
     */
    @After
    fun closeTheApp() {
        var synced = false
        MessageSyncManager.startWorker()
        MessageSyncManager.enqueue(ConversationParams(syncCallback = { synced = true }))
        runUntil("the queued message syncs") { synced }
        ImManager.logout()
        AppDatabase.destroy()
    }

    /**
     * [other] writes to [me] first; then the app starts signed in as [me], back on IM as at a
     * start, and opens the chat with [other] (named M<id>) from the messages tab.
     */
    private fun openChat(me: String, other: String): ConversationFragment {
        backend.state.addMember(JSONObject().put("member_id", other).put("id", other).put("nickname", "M$other"))
        signIn(me)
        // The other member writes first, from their phone.
        MsgHandler(backend.state).post(other, me, "TextDef", JSONObject().put("content", "Hello"))
        // A new start has no IM session and no member's message database open yet.
        ImManager.logout()
        AppDatabase.destroy()
        ImManager.loginInternal(MemberManager.getUserId(), MemberManager.getToken())
        startApp()
        // The start syncs the messages into the member's database, which the messages tab lists.
        runUntil("the messages synced") { MessageStore.loadConversations(0, 20, 0)?.any { it.user_id == other } == true }
        val home = NavigationManager.getCurrentFragment() as MainFragment
        home.requireView().findViewById<UiKitBottomNavigationBar>(R.id.bottom_navigation_bar).findTabByTag("msg")!!.performClick()
        val name = { home.view?.views()?.firstOrNull { it.id == R.id.msg_tv_nickname && (it as TextView).text == "M$other" } }
        runUntil("the conversation") { name()?.isShown == true }
        var row: View = name()!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        runUntil("the chat") { (NavigationManager.getCurrentFragment() as? ConversationFragment)?.view?.findViewById<View>(R.id.input_edit_text) != null }
        return NavigationManager.getCurrentFragment() as ConversationFragment
    }

    /** This view and the views inside it that show. */
    private fun View.views(): List<View> = when {
        !isShown -> emptyList()
        this is ViewGroup -> listOf(this) + (0 until childCount).flatMap { getChildAt(it).views() }
        else -> listOf(this)
    }

    /** The texts the chat's message list shows. */
    private fun ConversationFragment.texts(): List<String> =
        requireView().findViewById<View>(R.id.recyclerView).views().filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun aGiftSentInTheChatShowsInIt() {
        val chat = openChat("32101", "32102")
        backend.state.assets.coins["32101"] = 100

        chat.requireView().findViewById<View>(R.id.layout_gift).performClick()
        val panel = { chat.childFragmentManager.fragments.filterIsInstance<GiftMsgPanel>().firstOrNull()?.view }
        val gifts = { panel()?.findViewById<RecyclerView>(R.id.gift_recycler_pager) }
        // The gifts and my roses are asked for together: a gift tapped before the roses are known
        // finds none and goes to the top-up instead of the question.
        runUntil("the gift panel with my roses") {
            gifts()?.findViewHolderForAdapterPosition(0) != null && panel()?.findViewById<TextView>(R.id.gift_item_gift_amount)?.text?.toString() == "100"
        }
        // The first place holds the first gift, Rose; sending it is confirmed in the spend question.
        gifts()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runUntil("the spend question") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        runUntil("the gift in the chat") { "Rose" in chat.texts() }
        assertTrue(chat.texts().toString(), "X 1" in chat.texts())
        val message = backend.state.msgs.messages.last { it.conversationId == backend.state.msgs.conversationId("32101", "32102") }
        assertEquals("ConsumeRecordDef", message.metaType)
    }

    @Test
    fun askingForTheirWechatShowsItInTheChat() {
        // The two have chatted enough for the WeChat level (45 points, level 3); the other member
        // filled his in.
        backend.state.msgs.intimacy[backend.state.msgs.conversationId("32201", "32202")] = 50
        val chat = openChat("32201", "32202")
        backend.state.members.getValue("32202").put("wechat", "bo_wx_2024")

        // The bar is there from the start; it opens the levels once the level has come.
        runUntil("the intimacy bar") { chat.view?.findViewById<View>(R.id.view_touch_friend_ship)?.let { it.isShown && it.hasOnClickListeners() } == true }
        chat.requireView().findViewById<View>(R.id.view_touch_friend_ship).performClick()
        val levels = { (chat.childFragmentManager.findFragmentByTag("FriendsShipUI") as? FriendsShipUI)?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        val wechat = { levels()?.let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.iv_privilege) }.firstOrNull { it.isShown && it.alpha == 1f } } }
        runUntil("the WeChat level") { wechat() != null }
        wechat()!!.performClick()

        runUntil("their WeChat in the chat") { "bo_wx_2024" in chat.texts() }
        assertTrue(chat.texts().toString(), "Ta\u7684\u5fae\u4fe1\u53f7" in chat.texts())
        val step = backend.state.msgs.wechatSteps.last()
        assertEquals(listOf("32201", "32202", "request"), listOf(step.getString("member_id"), step.getString("target_id"), step.getString("step")))
    }
}
