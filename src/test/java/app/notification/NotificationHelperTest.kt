/*
 * Sends a notification through NotificationHelper and idles the main looper so posted work runs.
 * It then finds the notification among the system manager's active notifications by id 7 and
 * checks the callback, title and channel.
 */
package app.notification

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationHelperTest {

    @Test
    fun aSentNotificationIsPostedOnItsChannel() {
        var sent = false
        // The callback reports whether sending succeeded; it is read only after the looper has
        // idled.
        NotificationHelper.sendNotification(7, NotificationData(title = "New message", content = "Hello")) { sent = it }
        shadowOf(Looper.getMainLooper()).idle()

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single fails if no active notification, or more than one, has id 7.
        val posted = manager.activeNotifications.single { it.id == 7 }.notification
        assertTrue(sent)
        assertEquals("New message", posted.extras.getString(Notification.EXTRA_TITLE))
        // The notification must be posted on the SUBSCRIBE channel's id.
        assertEquals(ChannelType.SUBSCRIBE.id, posted.channelId)
    }
}
