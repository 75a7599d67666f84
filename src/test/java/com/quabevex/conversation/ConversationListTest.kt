/*
 * Checks the messages tab against the test backend. One member sends a text through
 * ConversationApi. The app then signs in as the recipient and starts a NavHostActivity with
 * ConversationTabFragment as its entry point. The test waits until the row shows the sender's
 * nickname and the text as its preview.
 */
package com.quabevex.conversation

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.conversation.repository.ConversationApi
import app.navigation.NavigationManager
import backend.BackendTest
import backend.signIn
import backend.waitFor
import com.daltavia.core.navigation.container.NavHostActivity
import com.garsavo.database.AppDatabase
import com.laifeiyu.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The messages tab: a conversation another member started is synced and listed with their name
 * and the last message.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationListTest : BackendTest() {

    @Test
    fun aConversationAnotherMemberStartedIsListedInTheMessagesTab() {
        // Closes the message database first, so the tab starts as on a fresh launch and has to
        // sync the conversation.
        AppDatabase.destroy()
        signIn("48002", "Bo")
        // Bo signs in first so he exists on the backend; Ada signs in last so the send goes out as
        // her.
        signIn("48001", "Ada")
        var sent = false
        ConversationApi().sendTextMessage("48002", "Hello Bo", "Normal", "chat", "0") { bean, _ -> sent = bean != null }
        waitFor { sent }

        signIn("48002", "Bo")
        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        activity.setContentView(R.layout.activity_main)
        activity.setNavRoot(R.id.app_rooter_container)
        NavigationManager.setDefaultNavigator(activity.navigator)
        // The default navigator has to point at this activity before the entry point is set, or
        // the tab has nowhere to attach.
        NavigationManager.setEntryPoint(ConversationTabFragment())

        val nickname = { activity.findViewById<TextView>(R.id.msg_tv_nickname) }
        // The row is listed first, then filled with the synced conversation's member.
        waitFor { nickname()?.text?.toString() == "Ada" }
        assertEquals("Hello Bo", activity.findViewById<TextView>(R.id.msg_tv_preview).text.toString())
    }
}
