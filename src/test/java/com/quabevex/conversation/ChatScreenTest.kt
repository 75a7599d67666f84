/*
 * Exercises the chat screen and the messages tab on the app started through AppScreens, against
 * the test backend. start() resets the database, adds Bo, has Bo write to Ada, saves Ada as the
 * signed-in member, optionally logs IM in, and launches the app. openChat() then goes from the
 * messages tab to Bo's row and waits until the chat shows his first message. Other tests bind
 * MessageAdapter, WechatViewHolder or LocalCardViewHolder directly on plain activities to check
 * rows that are rebound or changed. After every test, closeApp logs IM out and tears down the app
 * if it was started.
 */
package com.quabevex.conversation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chatroom.im.ImManager
import app.member.MemberManager
import app.navigation.NavigationManager
import backend.AppScreens
import backend.signIn
import com.daltavia.core.common.bean.member.Member
import com.garsavo.bean.MemberCardBean
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.garsavo.database.AppDatabase
import com.google.gson.Gson
import com.laifeiyu.R
import com.luck.picture.lib.PictureSelectorActivity
import com.netease.nimlib.sdk.NimCloud
import com.obdavex.business.gift.view.panel.panel.GiftMsgPanel
import com.obdavex.home.MainFragment
import com.quabevex.conversation.adapter.ConversationListAdapter
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.adapter.viewholder.ImageLeftViewHolder
import com.quabevex.conversation.adapter.viewholder.ImageRightViewHolder
import com.quabevex.conversation.adapter.viewholder.MessageCardViewHolder
import com.quabevex.conversation.adapter.viewholder.WechatViewHolder
import com.quabevex.conversation.bean.MessageUIBean
import com.quabevex.conversation.bean.WechatBean
import com.quabevex.conversation.viewholder.LocalCardViewHolder
import msg.msg_api.databinding.MsgItemLocalCardBinding
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * The chat, opened from the messages tab of the app started as a signed-in member: what the member
 * sends and receives there, its menu and its gift panel; and the tab's list as a message arrives.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest : AppScreens() {

    /**
     * Only start() assigns this, so tests that bind rows directly leave it unset.
     */
    private lateinit var app: ActivityController<out Activity>
    private val activity get() = app.get()

    @After
    fun closeApp() {
        // IM is logged out after every test, but only a started app is torn down; the
        // isInitialized check covers tests that never called start().
        ImManager.logout()
        if (::app.isInitialized) app.pause().stop().destroy()
    }

    /**
     * Member [me] (Ada) starts the app after [other] (Bo) wrote to her, signed in as a login leaves
     * the app: the session, the member saved by the login, and IM as the app's start logs it in.
     */
    private fun start(me: String, other: String, imLoggedIn: Boolean = true): MainFragment {
        // The database is destroyed before this start's member and message are set up.
        AppDatabase.destroy()
        // Bo is added with both member_id and id, and his nickname "Bo" is what row() and
        // openChat() look for.
        backend.state.addMember(JSONObject().put("member_id", other).put("id", other).put("nickname", "Bo"))
        signIn(me, "Ada")
        // Bo's message is sent before the app starts, so it is already waiting on the server when
        // the messages tab first loads.
        write(other, me, "Hello Ada")
        MemberManager.getMemberStore().saveMember(Member().apply { id = me; member_id = me; nickname = "Ada" })
        // With imLoggedIn false, IM stays logged out, and a test can log in later to see what was
        // held for it.
        if (imLoggedIn) ImManager.loginInternal(MemberManager.getUserId(), MemberManager.getToken())
        app = startApp()
        return NavigationManager.getCurrentFragment() as MainFragment
    }

    /** [from]'s app sends [to] a text message. */
    private fun write(from: String, to: String, text: String) {
        // A multipart form with the target, the "TextDef" meta type and the text sends one text
        // message.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("target_id", to)
            .addFormDataPart("meta_type", "TextDef").addFormDataPart("meta[content]", text).build()
        // The request is authorised with the sender's backend token, and getValue throws if that
        // member has none.
        val request = Request.Builder().url(backend.baseUrl + "msg/v1/messages/send")
            .header("Authorization", backend.state.tokens.getValue(from)).post(body).build()
        // check fails the test on a non-success status, and use closes the response.
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) }
    }

    private fun home() = NavigationManager.getCurrentFragment() as MainFragment

    private fun MainFragment.tab(tag: String): View =
        requireView().findViewById<UiKitBottomNavigationBar>(R.id.bottom_navigation_bar).findTabByTag(tag)!!

    /** The messages tab's row of the conversation with [nickname]. */
    private fun MainFragment.row(nickname: String): View? {
        // The conversation list is found by its adapter type. null is returned while the view or
        // list is missing, so runUntil keeps polling.
        val list = (view ?: return null).all().filterIsInstance<RecyclerView>().firstOrNull { it.adapter is ConversationListAdapter } ?: return null
        // Only rows currently laid out are searched, so a conversation scrolled out of view is not
        // found.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.msg_tv_nickname)?.text?.toString() == nickname }
    }

    /** Opens the chat with Bo from the messages tab. */
    private fun MainFragment.openChat(): ConversationFragment {
        tab("msg").performClick()
        runUntil("Bo's row") { row("Bo") != null }
        row("Bo")!!.performClick()
        // The wait ends only once "Hello Ada" is shown, so the returned chat has already loaded
        // its messages.
        runUntil("the chat") { (NavigationManager.getCurrentFragment() as? ConversationFragment)?.shows("Hello Ada") == true }
        return NavigationManager.getCurrentFragment() as ConversationFragment
    }

    private fun ConversationFragment.list() = requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Only the holders of rows currently attached are returned.
     */
    private fun ConversationFragment.holders() = list().let { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }

    /** How many times the chat's list shows [text]. */
    private fun ConversationFragment.count(text: String) =
        list().all().count { it is TextView && it.isShown && it.text.toString() == text }

    /**
     * Checking view first lets a poll during navigation return false instead of throwing.
     */
    private fun ConversationFragment.shows(text: String) = view != null && count(text) > 0

    /**
     * The receiver itself is included, followed by every descendant depth first.
     */
    private fun View.all(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

    @Test
    fun aFirstMessageFromANewMemberIsListedWhileTheMessagesTabIsOnScreen() {
        val home = start("45601", "45602")
        home.tab("msg").performClick()
        runUntil("Bo's row") { home.row("Bo") != null }

        // Cy is new to Ada, so his first message must add a row while the tab is on screen.
        backend.state.addMember(JSONObject().put("member_id", "45603").put("id", "45603").put("nickname", "Cy"))
        write("45603", "45601", "Hi, I'm Cy")

        runUntil("Cy's row") { home.row("Cy") != null }
        assertEquals("Hi, I'm Cy", home.row("Cy")!!.findViewById<TextView>(R.id.msg_tv_preview).text.toString())
    }

    @Test
    fun aPhotoSentFromTheChatSitsOnMySide() {
        val chat = start("45101", "45102").openChat()

        // Storage and media-image access are granted first, so the pictures button goes straight
        // to the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES")
        chat.requireView().findViewById<View>(R.id.layout_pictures).performClick()
        run()
        // The chat starts the gallery for a result. The picker built from that intent starts its
        // own pick, which is answered here with the PNG file.
        val gallery = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(PictureSelectorActivity::class.java, gallery.intent).setup().get()
        val photo = File(picker.cacheDir, "photo.png")
        // A 40×30 bitmap saved at quality 100 gives a real PNG file for the picker to return.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The picker's result code and intent go back to the app activity as the gallery's result.
        shadowOf(activity).receiveResult(gallery.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        runUntil("the photo in the chat") { chat.holders().any { it is ImageRightViewHolder } }
        assertFalse(chat.holders().any { it is ImageLeftViewHolder })
        val sent = backend.state.msgs.messages.last()
        assertEquals("45101" to "ImageDef", sent.senderId to sent.metaType)
    }

    @Test
    fun aMessageWaitingForImIsListedOnceInTheOpenChat() {
        // With IM logged out, "Hello Ada" reaches the chat from the server alone. The later IM
        // login must not list it a second time.
        val chat = start("45201", "45202", imLoggedIn = false).openChat()

        ImManager.loginInternal(MemberManager.getUserId(), MemberManager.getToken())
        // NimCloud.pending reaching 0 means IM has handed on everything held for 45201.
        runUntil("IM hands on what waited") { NimCloud.pending("45201") == 0 }
        // The extra run leaves time for a late second copy to appear before counting.
        run(1600)

        assertEquals(1, chat.count("Hello Ada"))
    }

    @Test
    fun messagesReadInTheOpenChatNoLongerCountAsUnread() {
        val chat = start("45301", "45302").openChat()

        // Bo writes while the chat is open, so the message arrives as read.
        write("45302", "45301", "Still there?")
        runUntil("the message in the open chat") { chat.shows("Still there?") }
        chat.requireView().findViewById<View>(R.id.iv_back).performClick()
        runUntil("the row's newest message") { (NavigationManager.getCurrentFragment() as? MainFragment)?.row("Bo")?.findViewById<TextView>(R.id.msg_tv_preview)?.text?.toString() == "Still there?" }
        // The row took the message in as it came (unread); the list read again on return shows it read.
        runUntil("the row read") { !home().row("Bo")!!.findViewById<View>(R.id.msg_tv_unread).isShown }
        // More time runs before the tab badge is checked, so a late unread count would have shown
        // by then.
        run(1600)

        assertFalse(home().tab("msg").findViewById<View>(R.id.badge_tv).isShown)
        // The chat reports the read as it closes, on a call of its own.
        runUntil("the read reported") { backend.state.msgs.conversations.getValue(backend.state.msgs.conversationId("45301", "45302")).sides.getValue("45301").unread == 0 }
    }

    @Test
    fun aMemberReportedFromTheChatMenuIsTheOneChattedWith() {
        val chat = start("45401", "45402").openChat()

        // The menu opens in a window of its own. Its item is found among all window views as the
        // last shown "举报" text, and its parent takes the click.
        chat.requireView().findViewById<View>(R.id.iv_more).performClick()
        run()
        val report = WindowManagerGlobal.getInstance().windowViews.flatMap { it.all() }
            .last { it is TextView && it.text.toString() == "举报" && it.isShown }
        (report.parent as View).performClick()
        // The wait lasts until the reasons list has a holder at position 1, the reason picked
        // next.
        runUntil("the report center's reasons") { NavigationManager.getCurrentFragment()?.view?.findViewById<RecyclerView>(R.id.rv_report_first)?.findViewHolderForAdapterPosition(1) != null }
        val center = NavigationManager.getCurrentFragment()!!.requireView()
        center.findViewById<RecyclerView>(R.id.rv_report_first).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.rv_layout).performClick()
        center.findViewById<EditText>(R.id.et_reason).setText("asks for money")
        center.findViewById<View>(R.id.tv_submit).performClick()

        val reports = backend.state.msgs.reports
        // Reports are read under their own lock, as the backend adds to them from its own threads.
        runUntil("the report") { synchronized(reports) { reports.any { it.optString("member_id") == "45401" } } }
        // The report filed by 45401 must name Bo, 45402, as the reported member.
        assertEquals("45402", synchronized(reports) { reports.first { it.optString("member_id") == "45401" } }.getString("reported_member_id"))
    }

    @Test
    fun theMemberCardNamesNoSharedCityWhenNeitherMemberGaveOne() {
        // start() gives neither member a city, so the card's address section must stay hidden.
        val chat = start("45701", "45702").openChat()

        runUntil("the member card") { chat.holders().any { it is MessageCardViewHolder } }
        val card = chat.holders().first { it is MessageCardViewHolder }.itemView
        assertFalse(card.findViewById<View>(R.id.layout_address).isShown)
    }

    @Test
    fun aWechatRowThatShowedASentInviteOffersTheNextCardsButton() {
        // As the chat's list does when it scrolls: one row, bound to one card and then another.
        fun card(style: Int) = MessageUIBean().apply { itemType = 17; wechat = WechatBean().apply { this.style = style; content = "bo_wx" }; wechatEnable = false }
        // Three wechat cards are created: not filled, account and invite. Binding one holder to 0
        // then 1, and to 0 then 2, checks that nothing from card 0 stays on the submit button.
        val adapter = MessageAdapter(mutableListOf(card(WechatViewHolder.STYLE_NOT_FILLED), card(WechatViewHolder.STYLE_ACCOUNT), card(WechatViewHolder.STYLE_INVITE)))
        val list = RecyclerView(Robolectric.buildActivity(Activity::class.java).setup().get()).apply { layoutManager = LinearLayoutManager(context) }
        // 17 is the item type set on every wechat row bean built here.
        val row = adapter.onCreateViewHolder(list, 17) as WechatViewHolder

        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        assertTrue(row.binding!!.submit.isEnabled)

        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 2)
        assertTrue(row.binding!!.submit.isEnabled)
    }

    /** A row of the chat's list, and a member card with the [tags] given. */
    private fun wechatRow(style: Int) = MessageUIBean().apply { itemType = 17; wechat = WechatBean().apply { this.style = style; content = "bo_wx" }; wechatEnable = false }

    /**
     * Gson builds the card from JSON, so info_tags arrives as an array just as in a server
     * payload.
     */
    private fun memberCard(vararg tags: String) =
        Gson().fromJson(JSONObject().put("nickname", "Bo").put("info_tags", JSONArray(tags)).toString(), MemberCardBean::class.java)

    /** The chat's list as the chat sets it up, on screen and laid out. */
    private fun chatList(adapter: MessageAdapter): RecyclerView {
        // visible() attaches the window, so the list really lays out its rows.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().visible().get()
        val list = RecyclerView(screen).apply {
            // Reverse layout with stack-from-end and no item animator means changes apply at once,
            // without running animations.
            layoutManager = LinearLayoutManager(context).apply { reverseLayout = true; stackFromEnd = true }
            itemAnimator = null
        }
        // Stable ids are set before the adapter is attached, because RecyclerView.Adapter refuses
        // the change once it has observers.
        adapter.setHasStableIds(true)
        screen.setContentView(list)
        list.adapter = adapter
        run()
        return list
    }

    private fun RecyclerView.cards() =
        (0 until childCount).map { getChildViewHolder(getChildAt(it)) }.filterIsInstance<MessageCardViewHolder>()

    @Test
    fun theMemberCardShowsTheMemberLoadedLast() {
        val adapter = MessageAdapter(mutableListOf(wechatRow(WechatViewHolder.STYLE_ACCOUNT), wechatRow(WechatViewHolder.STYLE_ACCOUNT)))
        val list = chatList(adapter)
        // showMemberCard is set after the list is built, and member is set twice. The card must
        // hold the second card's 2 tags, not 1, and not 3 from stacking.
        adapter.showMemberCard = true

        adapter.member = memberCard("tall")
        run()
        adapter.member = memberCard("calm", "kind")
        run()

        // The card row uses the local card layout, so its flow layout holds one view per tag.
        assertEquals(2, MsgItemLocalCardBinding.bind(list.cards().single().itemView).flowLayout.childCount)
    }

    @Test
    fun theMemberCardLeavesTheListWhenItIsNoLongerShown() {
        val adapter = MessageAdapter(mutableListOf(wechatRow(WechatViewHolder.STYLE_ACCOUNT), wechatRow(WechatViewHolder.STYLE_ACCOUNT)))
        adapter.member = memberCard("tall")
        adapter.showMemberCard = true
        val list = chatList(adapter)
        // Two wechat rows plus the card make three children. Hiding the card must leave exactly
        // the two rows.
        assertEquals(1, list.cards().size)

        adapter.showMemberCard = false
        run()

        assertEquals(0, list.cards().size)
        assertEquals(2, list.childCount)
    }

    private fun localCardRow(): LocalCardViewHolder {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The row is inflated with no parent, so its views are bound straight through the layout's
        // binding.
        return LocalCardViewHolder(MsgItemLocalCardBinding.bind(LayoutInflater.from(screen).inflate(R.layout.msg_item_local_card, null)))
    }

    @Test
    fun aLocalCardRowShowsThePicturesOfACardThatHasThemAfterOneThatHadNone() {
        // As the list does when it scrolls: one row, bound to a card without pictures, then one with.
        val row = localCardRow()
        fun card(vararg paths: String) = Gson().fromJson(JSONObject().put("id", "45802")
            .put("album", JSONObject().put("pictures", JSONArray(paths.map { JSONObject().put("path", it) }))).toString(), MemberCardBean::class.java)

        // The same row is bound without pictures first, then with two. The pictures layout must be
        // visible after the second binding.
        row.setData(card())
        row.setData(card("a.jpg", "b.jpg"))

        assertEquals(View.VISIBLE, row.binding.picturesLayout.visibility)
    }

    @Test
    fun aLocalCardShowsTheMembersTags() {
        val row = localCardRow()

        row.setData(memberCard("tall", "calm"))

        // One flow-layout child is expected per tag: "tall" and "calm" give 2.
        assertEquals(2, row.binding.flowLayout.childCount)
    }

    @Test
    fun aLocalCardNamesNoSharedCityWhenNeitherMemberGaveOne() {
        val row = localCardRow()

        row.setData(memberCard())

        // A card with no city for either member hides the address view entirely (GONE).
        assertEquals(View.GONE, row.binding.address.visibility)
    }

    @Test
    fun theChatsGiftButtonOpensTheMessagePanel() {
        val chat = start("45501", "45502").openChat()

        chat.requireView().findViewById<View>(R.id.layout_gift).performClick()
        // The gift panel is a child fragment placed in gift_panel_container, and it must be a
        // GiftMsgPanel.
        runUntil("the gift panel") { chat.childFragmentManager.findFragmentById(R.id.gift_panel_container) != null }

        assertTrue(chat.childFragmentManager.findFragmentById(R.id.gift_panel_container) is GiftMsgPanel)
    }

    @Test
    fun theVoiceButtonOpensTheRecordPanelOnceTheMicrophoneIsAllowed() {
        val chat = start("45701", "45702").openChat()

        // The microphone is granted before the tap, so the voice button opens the record panel
        // without asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        chat.requireView().findViewById<View>(R.id.layout_record).performClick()
        run()

        assertTrue(chat.requireView().findViewById<View>(R.id.layout_panel_record).isShown)
    }
}
