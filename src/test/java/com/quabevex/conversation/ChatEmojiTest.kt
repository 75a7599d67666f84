/*
 * Starts the app as Finn in a conversation with Eve and waits until EmojiCache holds the scene
 * emoji list. It then routes to the conversation screen and opens its emoji panel. The test
 * compares the panel's last RecyclerView item count with the backend's emoji tabs combined, and
 * taps the first cell with a down-up touch pair. It then checks the text placed in the input,
 * sends it, and reads the backend's messages for a gif path. The helpers find views by a
 * depth-first walk and tap a cell at its centre.
 */
package com.quabevex.conversation

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.core.ui.emoji.EmojiCache
import app.navigation.NavigationManager
import app.router.Router
import backend.AppScreens
import backend.signIn
import com.daltavia.core.uikit.emoji.view.UiKitEmojiNormalView
import com.laifeiyu.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The chat's emoji panel: it lists the server's emoji catalogue, and a tapped emoji sent alone goes
 * out as its gif.
 */
@RunWith(RobolectricTestRunner::class)
class ChatEmojiTest : AppScreens() {

    @Test
    fun theEmojiPanelListsTheCatalogueAndATappedEmojiIsSent() {
        signIn("0037402", "Eve")
        signIn("0037401", "Finn")
        val conversation = backend.state.msgs.conversationOf("0037401", "0037402")
        startApp()
        // The catalogue must be loaded before the chat opens so the panel is built from a filled
        // cache.
        runUntil("the emoji catalogue") { EmojiCache.hasSceneEmojiList() }

        Router.navigate("/msg/conversation_detail", "conversation_id" to conversation.id, "conversation_sync" to true)
        runUntil("the chat") { NavigationManager.getCurrentFragment() is ConversationFragment }
        val chat = NavigationManager.getCurrentFragment()!!.requireView()
        chat.findViewById<View>(R.id.layout_emoji).performClick()
        run()

        // The panel's first UiKitEmojiNormalView is taken, and within it the last RecyclerView.
        // That list's count must equal all tabs summed; for example, tabs of 20 and 15 give 35.
        val normal = chat.findViewById<ViewGroup>(R.id.layout_panel_emoji).first<UiKitEmojiNormalView>()!!
        val all = normal.first<RecyclerView>(last = true)!!
        assertEquals(backend.state.emojis.tabs.values.sumOf { it.size }, all.adapter!!.itemCount)
        // The tap goes through dispatchTouchEvent, so the list's own touch handling picks the
        // cell.
        tap(all, all.getChildAt(0))
        assertEquals("[smile]", chat.findViewById<TextView>(R.id.input_edit_text).text.toString())
        chat.findViewById<View>(R.id.tv_send).performClick()

        val sent = { backend.state.msgs.messages.lastOrNull { it.senderId == "0037401" && it.conversationId == conversation.id } }
        runUntil("the emoji sent") { sent() != null }
        // The sent content is JSON, and its "content" field must end with the smile gif's path.
        assertTrue(JSONObject(sent()!!.content).getString("content").endsWith("/emoji/smile.gif"))
    }

    /** The first (or last) view of type [T] under this one, depth first. */
    private inline fun <reified T : View> View.first(last: Boolean = false): T? {
        // descendants lists each child before that child's own children, so firstOrNull gives the
        // first match depth first.
        val found = descendants().filterIsInstance<T>()
        return if (last) found.lastOrNull() else found.firstOrNull()
    }

    private fun View.descendants(): List<View> =
        if (this is ViewGroup) (0 until childCount).flatMap { listOf(getChildAt(it)) + getChildAt(it).descendants() } else emptyList()

    /** A finger down and up on [cell] of [list]. */
    private fun tap(list: RecyclerView, cell: View) {
        // For example, a cell at left 0, right 120, top 0 and bottom 120 is tapped at (60, 60).
        val x = (cell.left + cell.right) / 2f
        val y = (cell.top + cell.bottom) / 2f
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up comes 50 ms after the down at the same point, so the pair reads as a tap rather
        // than a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        run(100)
    }
}
