/*
 * Checks the chat screen end to end against the test backend. Ada sends Bo a text through
 * ConversationApi. The app then signs in as Bo and opens a ConversationFragment for that
 * conversation with sync on. The test waits for the message list and the title. Finally it types
 * and sends a reply and reads it back from the backend's message store.
 */
package com.quabevex.conversation

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.conversation.repository.ConversationApi
import app.navigation.NavigationManager
import backend.BackendTest
import backend.signIn
import backend.waitFor
import com.daltavia.core.navigation.container.NavHostActivity
import com.garsavo.database.AppDatabase
import com.garsavo.msg.bean.MsgBean
import com.laifeiyu.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The chat screen: the other member's message is shown, and a reply typed and sent reaches the
 * server for them.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationTest : BackendTest() {

    @Test
    fun aReplyTypedInTheChatIsSentToTheOtherMember() {
        AppDatabase.destroy()
        signIn("47002", "Bo")
        // Signing in as Ada last makes the send come from her. Bo is signed in before so he exists
        // as the target.
        signIn("47001", "Ada")
        var sent: MsgBean? = null
        ConversationApi().sendTextMessage("47002", "Hello Bo", "Normal", "chat", "0") { bean, _ -> sent = bean }
        waitFor { sent != null }

        signIn("47002", "Bo")
        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        activity.setContentView(R.layout.activity_main)
        activity.setNavRoot(R.id.app_rooter_container)
        NavigationManager.setDefaultNavigator(activity.navigator)
        // The fragment is given the conversation id from the returned bean and told to sync it. It
        // opens directly rather than through the messages tab.
        NavigationManager.setEntryPoint(ConversationFragment().apply {
            arguments = Bundle().apply {
                putString("conversation_id", sent!!.conversation_id)
                putBoolean("conversation_sync", true)
            }
        })

        val list = { activity.findViewById<RecyclerView>(R.id.recyclerView) }
        waitFor { (list()?.childCount ?: 0) > 0 }
        // The title follows the conversation, loaded after the messages.
        waitFor { activity.findViewById<TextView>(R.id.tv_title).text.toString() != "Bo" }
        // The title first shows Bo's own name, then the other member's once the conversation has
        // loaded.
        assertEquals("Ada", activity.findViewById<TextView>(R.id.tv_title).text.toString())

        activity.findViewById<EditText>(R.id.input_edit_text).setText("Hi Ada")
        activity.findViewById<TextView>(R.id.tv_send).performClick()
        // Null while the backend's last message is still Ada's. It becomes Bo's reply once the
        // send lands.
        val reply = { backend.state.msgs.messages.lastOrNull()?.takeIf { it.senderId == "47002" } }
        waitFor { reply() != null }
        // A message's content is stored as a JSON object, and the typed text is under its
        // "content" key.
        assertEquals("Hi Ada", JSONObject(reply()!!.content).getString("content"))
    }
}
