/*
 * Runs two members against the backend. signIn points the global session, headers and ApiClient at
 * one member, send posts a text through ConversationApi and blocks on a latch, and Pushes records
 * MsgEvents from the event bus. The first test sends as one member, then signs in as the other,
 * logs into IM to wait for the push, and runs MessageSyncManager.syncNow to fill MessageStore. The
 * second test posts straight through MsgHandler and polls the database until an IM control command
 * rewrites the stored message. Setup and teardown reset the database, session and IM, so no member
 * or message carries into the next test.
 */
package app.im.handler

import android.os.Looper
import app.chatroom.im.ImManager
import app.core.Sdk
import app.core.common.context
import app.network.api.ApiClient
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import app.common.event.EventBusUtils
import app.conversation.repository.ConversationApi
import app.member.MemberManager
import app.msg.event.MsgEvent
import backend.BackendTest
import backend.MsgHandler
import backend.await
import backend.waitFor
import com.garsavo.database.AppDatabase
import com.garsavo.msg.bean.MsgBean
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch

/**
 * A message written by one member reaches the other: pushed over IM while the receiver is online
 * and pulled into the receiver's database by the message sync. A hint the server changes later
 * over IM is stored so that it reads back.
 */
@RunWith(RobolectricTestRunner::class)
class MessageSyncTest : BackendTest() {

    private val ada = "20001"
    private val bo = "20002"
    private lateinit var adaToken: String
    private lateinit var boToken: String

    @Before
    fun members() {
        // Drops the database so that messages synced by an earlier test are not counted in the
        // single() checks below.
        AppDatabase.destroy()
        // addMember returns the token this member signs in with.
        adaToken = backend.state.addMember(JSONObject().put("member_id", ada).put("nickname", "Ada"))
        boToken = backend.state.addMember(JSONObject().put("member_id", bo).put("nickname", "Bo"))
    }

    @After
    fun signOut() {
        ImManager.logout()
        MemberManager.clearSession()
        Sdk.config.featureConfig.globalHeaders.memberId = null
        ApiClient.reset()
    }

    private fun signIn(id: String, token: String) {
        MemberManager.saveUserId(id)
        MemberManager.saveAuthToken(token)
        Sdk.config.featureConfig.globalHeaders.memberId = id
        Sdk.config.apiConfig.serverUrl = backend.baseUrl
        ApiClient.reset()
        // The token counts as stale a few seconds after the last refresh: the first call refreshes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    }

    private fun send(to: String, text: String): MsgBean? {
        val sent = CountDownLatch(1)
        var bean: MsgBean? = null
        // Only the callback's bean is kept; the latch lets this method hand it back synchronously,
        // null included.
        ConversationApi().sendTextMessage(to, text, "Normal", "chat", "0") { b, _ -> bean = b; sent.countDown() }
        await(sent)
        return bean
    }

    /**
     * Event bus subscriber: the latch opens on the first MsgEvent, while received keeps every one,
     * so single() below also fails if a second push arrives.
     */
    class Pushes {
        val received = ArrayList<MsgEvent>()
        val latch = CountDownLatch(1)

        @Subscribe
        fun on(event: MsgEvent) {
            received.add(event)
            latch.countDown()
        }
    }

    @Test
    fun aSentMessageIsPushedToTheReceiverAndSyncedIntoItsConversationList() {
        signIn(ada, adaToken)
        val sent = send(bo, "Hello Bo")
        assertNotNull(sent)

        signIn(bo, boToken)
        val pushes = Pushes()
        EventBusUtils.register(pushes)
        // IM login comes after the subscriber is registered, so a push delivered during login is
        // not missed.
        ImManager.loginInternal(bo, boToken)
        await(pushes.latch)
        EventBusUtils.unregister(pushes)
        assertEquals("Hello Bo", pushes.received.single().msg.text?.content)

        // The sync pulls the same message the push announced: its id matches the one the send
        // returned.
        val synced = MessageSyncManager.syncNow()
        assertEquals(listOf(sent!!.id), synced.map { it.id })
        // The receiver's list holds one conversation, keyed by the sender, with the text as
        // preview and one unread message.
        val conversation = MessageStore.loadConversations(0, 20, 0)!!.single()
        assertEquals(ada, conversation.user_id)
        assertEquals("Hello Bo", conversation.msg_preview)
        assertEquals(1, conversation.unreadCount)
        assertEquals("Hello Bo", MessageStore.loadMessages(conversation.id, "0")!!.single().text?.content)
    }

    @Test
    fun aHintTheServerChangesOverImIsStoredReadable() {
        signIn(bo, boToken)
        val server = MsgHandler(backend.state)
        // Posted directly on the backend state, not through the app; first carries the seq used as
        // the message id and the conversation id.
        val first = server.post(ada, bo, "TextDef", JSONObject().put("content", "Hello Bo").put("hint", "Say hello back"))
        MessageSyncManager.syncNow()
        // A lambda, so each call queries the stored content of that message by its seq again.
        val stored = { AppDatabase.obtain(context).msgDao().queryMessageById(first.seq.toString())?.content }
        // before is the content after the first sync, so the wait below ends only once the IM
        // command has changed it.
        val before = stored()

        ImManager.loginInternal(bo, boToken)
        val event = JSONObject().put("msg_id", first.seq.toString()).put("msg_content", "Reply for free")
        // batch_events points at the first message by msg_id, and its msg_content is what later
        // reads back as the hint.
        server.post(ada, bo, "ControlCommandMsgFee", JSONObject().put("batch_events", JSONArray().put(event)))
        waitFor { stored() != before }
        val message = MessageStore.loadMessages(first.conversationId, "0")!!.single { it.msgId == first.seq.toString() }
        // The hint is checked through MessageStore, so the rewritten content must also parse back
        // into the message.
        assertEquals("Reply for free", message.text?.hint)
    }
}
