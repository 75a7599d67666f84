/*
 * Checks push delivery in both directions. Messages handed to the Getui service or to
 * PushDispatcher must reach the observers registered through PushCenter.createCallbackObserver,
 * and a client id the Getui service receives must be sent up for the signed-in member. The Getui
 * service is built with Robolectric, and its callbacks are called directly with the service as its
 * own context. The notification test stops the app's screen before dispatching and reads each
 * notification's content intent from NotificationManager.
 */
package app.push

import android.app.NotificationManager
import app.push.channel.PushServiceType
import backend.AppScreens
import backend.signIn
import com.daltavia.base.push.bean.PushData
import com.daltavia.base.push.push.getui.DaltaviaGTService
import com.igexin.sdk.message.GTTransmitMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import push.dispatch.PushDispatcher
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Pushes handed to the vendor services reach the observers registered with PushCenter, and the
 * client id a push service gets reaches the server for the member signed in.
 */
@RunWith(RobolectricTestRunner::class)
class PushCenterTest : AppScreens() {

    @Test
    fun aGetuiPassThroughMessageReachesTheObservers() {
        var received: PushData? = null
        PushCenter.createCallbackObserver { received = it }
        val service = Robolectric.buildService(DaltaviaGTService::class.java).create().get()

        // The arguments are the task id, the message id, the client id and the payload bytes; the
        // assertions expect the payload back as text, along with the message and task ids.
        service.onReceiveMessageData(service, GTTransmitMessage("task-1", "msg-1", "cid", """{"intent_type":"msg_page"}""".toByteArray()))

        assertEquals("""{"intent_type":"msg_page"}""", received?.payload)
        assertEquals("msg-1", received?.messageId)
        assertEquals("task-1", received?.taskId)
    }

    @Test
    fun afterLogoutNoObserverHearsAPush_andAnEmptyPayloadArrivesAsNull() {
        val heard = mutableListOf<PushData?>()
        PushCenter.createCallbackObserver { heard.add(it) }
        // An empty payload still reaches the observer once, and it arrives as null.
        PushDispatcher.dispatchReceivedPush(PushServiceType.VIVO, PushData.parse("", "m-1", null))
        assertEquals(1, heard.size)
        assertNull(heard[0])

        // After member 10001 logs out, the dispatch of m-2 adds nothing, so the list stays at one
        // entry.
        PushCenter.logout("10001")
        PushDispatcher.dispatchReceivedPush(PushServiceType.GETUI, PushData.parse("{}", "m-2", null))
        assertEquals(1, heard.size)
    }

    @Test
    fun theClientIdGetuiHandsOnReachesTheServerForTheMemberSignedIn() {
        signIn("38101")
        startApp()
        val service = Robolectric.buildService(DaltaviaGTService::class.java).create().get()

        service.onReceiveClientId(service, "gt-cid-38101")

        // The backend keeps the id under push_ids.getui of member 38101; optJSONObject and
        // optString keep the check false, rather than failing, until the id is there.
        runUntil("the id at the server") { backend.state.members.getValue("38101").optJSONObject("push_ids")?.optString("getui") == "gt-cid-38101" }
    }

    @Test
    fun eachPushNotificationOpensItsOwnPush() {
        signIn("38102")
        startApp().pause().stop()
        // notify_id 11 and 12 are the notification ids read back below.
        PushDispatcher.dispatchReceivedPush(PushServiceType.GETUI, PushData.parse("""{"intentType":"msg_page","content":"first","title":"One","notify_id":"11"}""", "m-11", null))
        PushDispatcher.dispatchReceivedPush(PushServiceType.GETUI, PushData.parse("""{"intentType":"msg_page","content":"second","title":"Two","notify_id":"12"}""", "m-12", null))

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!
        runUntil("both notifications") { manager.activeNotifications.count { it.id == 11 || it.id == 12 } == 2 }
        // Reads the msg_page extra of the intent saved in a notification's content PendingIntent;
        // distinct values show each notification opens its own push rather than both opening the
        // latest.
        fun opened(id: Int) = shadowOf(manager.activeNotifications.single { it.id == id }.notification.contentIntent).savedIntent.getStringExtra("msg_page")
        assertEquals("first", opened(11))
        assertEquals("second", opened(12))
    }
}
