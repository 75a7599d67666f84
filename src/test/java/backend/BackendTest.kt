package backend

import android.os.Looper
import apm.sdk.activity.ActivityTracker
import app.activities.ActivityStack
import app.chatroom.im.ImManager
import app.crash.CrashManager
import app.im.handler.ConversationParams
import app.im.handler.MessageSyncManager
import app.member.MemberManager
import app.network.api.ApiClient
import app.rtc.forward.RtcForwarder
import app.queue.ThreadUtils
import app.uikit.dialog.DialogManager
import app.uikit.dialog.ForegroundActivityTracker
import common.ui.ToastUtils
import com.daltavia.core.rtc.RtcService
import com.garsavo.database.AppDatabase
import live.common.state.LiveCommonState
import live.common.util.LiveAppUtils
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor

/**
 * Base of the tests that talk to the backend stand-in through the app's ApiClient.
 *
 * Robolectric runs every test class in one sandbox (class loader): each test gets a new
 * Application and a new clock, but the app's objects and statics live on. What a process keeps
 * (see [endProcess]) is ended after each test, and before the first one of a class, since the
 * Application of a test is made before its @Before methods run.
 */
abstract class BackendTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // A test class run in another sandbox has its own server and pointed the app at it.
            System.setProperty(BackendServer.API_URL_PROPERTY, BackendServer.shared().baseUrl)
            System.setProperty(BackendServer.OSS_ENDPOINT_PROPERTY, BackendServer.shared().ossEndpoint)
            // Any test class may have run before this one.
            endProcess()
        }

        /**
         * Ends what the app's process keeps and the next Application would find, so the next test
         * starts as a new process does:
         * - the answers still on their way are taken, and what they started in the background is
         *   done: one landing later would act in the next test;
         * - the crash manager starts again with the next Application, and with it the tracking of
         *   the activities in front (DialogHelper.dialogShowing), which starts in the background;
         * - the network chain loses the inspector each Application adds (MainApplication), and the
         *   message database of this test's member is closed;
         * - the event bus holds no screen of this test and no sticky event; the app's objects
         *   (AppManager) stay registered, as they register once per class loader;
         * - the dialog queue (DialogManager) holds no dialog and no time of this test's clock, and
         *   sees no activity resumed; APM's activity tracker has not seen a start;
         * - no love room or invite is open (LiveCommonState) and no call was accepted (the room
         *   extras LiveAppUtils hands the next room), and no room screen of this test hears the RTC
         *   engines, which the process keeps: the test leaves its screens open;
         * - the member store holds no member parsed (a new process reads it from its own store) and
         *   tells no screen of this test of a member saved;
         * - the toast queue (ToastUtils), which waits for each toast to run on the main thread,
         *   holds no toast of this test, and the one it waits for runs now, not in the next test.
         */
        @JvmStatic
        fun endProcess() {
            // Before the first test of the sandbox there is nothing to end (nor a looper yet).
            if (Looper.getMainLooper() == null) return
            callsAnswered()
            (ToastUtils.read("executor")!!.read("queue") as MutableCollection<*>).clear()
            // One at a time, as a screen left animating keeps the main looper busy for good.
            val main = shadowOf(Looper.getMainLooper())
            repeat(100) { if (!main.isIdle) main.runOneTask() }
            CrashManager.write("initialized", false)
            ActivityStack.setForeground(false)
            (ApiClient.chain.read("inspectors") as MutableList<*>).clear()
            AppDatabase.destroy()
            val bus = EventBus.getDefault()
            bus.removeAllStickyEvents()
            (bus.read("typesBySubscriber") as Map<*, *>).keys.toList().filterNot { it.isObject() }.forEach { bus.unregister(it) }
            DialogManager.write("lastShownTime", 0L)
            DialogManager.write("lastDismissTime", 0L)
            (DialogManager.read("pendingList") as MutableList<*>).clear()
            (DialogManager.read("showingList") as MutableList<*>).clear()
            (ForegroundActivityTracker.read("activityNames") as MutableSet<*>).clear()
            (ActivityTracker.read("activities") as MutableSet<*>).clear()
            ActivityTracker.write("warmStarted", false)
            ActivityTracker.write("resumeReported", true)
            LiveCommonState.liveActive = false
            LiveCommonState.liveVisible = false
            LiveAppUtils.write("roomExtInfo", null)
            (RtcService.read("mHandler") as RtcForwarder).clearListeners()
            MemberManager.memberStore.write("member", null)
            (MemberManager.memberStore.read("memberChangedListeners") as MutableList<*>).clear()
        }

        /**
         * Waits until the app's calls on their way are answered and the steps their answers handed
         * to the app's background pools (ThreadUtils, and the network chain's for its inspectors)
         * are done.
         */
        @JvmStatic
        fun callsAnswered() {
            val end = System.nanoTime() + 5_000_000_000
            val pools = listOf(ThreadUtils.read("EXECUTOR"), ApiClient.chain.read("executor")).map { it as ThreadPoolExecutor }
            while ((callRunning() || pools.any { it.activeCount > 0 }) && System.nanoTime() < end) Thread.sleep(10)
        }

        private fun Any?.isObject() = this != null && runCatching { javaClass.getField("INSTANCE").get(null) === this }.getOrDefault(false)

        private fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }

        /** A private field of an app object, as the test can't reach it otherwise. */
        private fun Any.read(name: String): Any? = field(name).get(this)

        private fun Any.write(name: String, value: Any?) = field(name).set(this, value)
    }

    protected val backend = BackendServer.shared()

    @Before
    fun resetClient() {
        // Services cached by an earlier app in this sandbox may name another server.
        ApiClient.reset()
        // The token's age counts on this test's clock: an earlier test saved it on its own.
        ApiClient.authenticator.write("tokenTimestamp", 0L)
        // IM's client is one for the whole test run: an earlier test's member may still be on it.
        ImManager.logout()
        // The message sync the start queued (MsgManager) opens the message database of whoever is
        // signed in when it runs: it is done before the test signs anyone in.
        val synced = CountDownLatch(1)
        MessageSyncManager.sync(ConversationParams(syncCallback = { synced.countDown() }))
        await(synced)
    }

    @After
    fun endTestProcess() = endProcess()
}
