package app.chat.conversation

import app.conversation.callback.ConversationView
import app.conversation.repository.ConversationApi
import backend.BackendTest
import android.os.Looper
import backend.signIn as addAndSignIn
import backend.waitFor
import com.garsavo.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.lang.reflect.Proxy

/**
 * Blocking from the chat screen's presenter: the blocked member can no longer write.
 */
@RunWith(RobolectricTestRunner::class)
class ChatPresenterTest : BackendTest() {

    /** The view's calls, by method name, with their first argument. */
    private val calls = HashMap<String, Any?>()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConversationView::class.java)) { _, method, args ->
        synchronized(calls) { calls[method.name] = args?.firstOrNull() }
        null
    } as ConversationView

    /** The network keeps the last member's token until it counts as stale, a few seconds on. */
    private fun signIn(id: String, nickname: String) {
        addAndSignIn(id, nickname)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    }

    private fun called(name: String) = synchronized(calls) { calls.containsKey(name) }

    @Before
    fun members() {
        AppDatabase.destroy()
        signIn("34001", "Ada")
    }

    @Test
    fun aMemberBlockedFromTheChatCanNoLongerWrite() {
        signIn("34003", "Cai")
        ChatPresenter(view).blockMember("34001", "block")
        waitFor { called("notifyBlack") }
        assertEquals("block", calls["notifyBlack"])

        signIn("34001", "Ada")
        var answered = false
        var sent: Any? = Unit
        ConversationApi().sendTextMessage("34003", "Still there?", "Normal", "chat", "0") { bean, _ -> sent = bean; answered = true }
        waitFor { answered }
        assertNull(sent)
    }
}
