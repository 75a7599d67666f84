/*
 * Checks the app's performance monitoring in three ways. A startup record built from activity
 * lifecycle hooks must reach the log client. The local store must lock, requeue and remove records
 * according to the upload outcome. A crash on a worker thread must be written to a tombstone file
 * and uploaded on the next start. The first and third tests poll the log client's posted list and
 * skip entries from earlier tests.
 */
package apm.sdk

import android.app.Activity
import app.crash.CrashManager
import backend.AppScreens
import backend.waitFor
import com.aliyun.sls.android.sdk.LOGClient
import com.daltavia.apm.core.tools.dispatcher.storage.StorageManager
import com.daltavia.apm.core.tools.dispatcher.storage.constant.DataType
import com.daltavia.apm.core.tools.monitor.jobs.activity.AsmActivityHelper
import com.daltavia.apm.core.tools.monitor.jobs.event.EventData
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * APM as the app starts it: records go to the log service with credentials from the backend
 * stand-in, or wait in the local store.
 */
@RunWith(RobolectricTestRunner::class)
class ApmTest : AppScreens() {

    @Test
    fun theFirstScreenShownIsUploadedAsTheStartupRecord() {
        // The log service keeps what earlier tests' starts uploaded.
        val earlier = LOGClient.posted().size
        // The activity is only built, never created. The three helper calls, in lifecycle order,
        // are what mark the start the monitor measures.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        AsmActivityHelper.recordAtConstructor(activity)
        AsmActivityHelper.recordAtOnCreate(activity)
        AsmActivityHelper.recordAtOnResume(activity)

        // Polls every 20 ms for up to ten seconds, because the upload runs off the test thread. If
        // nothing arrives, startup stays null and the !! below fails the test.
        val end = System.currentTimeMillis() + 10_000
        var startup = LOGClient.posted().drop(earlier).firstOrNull { it.mLogStoreName == DataType.STARTUP.logStore }
        while (startup == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            startup = LOGClient.posted().drop(earlier).firstOrNull { it.mLogStoreName == DataType.STARTUP.logStore }
        }
        val log = startup!!.mLogGroup.logs.single().GetContent()
        assertEquals(Activity::class.java.name, log["firstShownActivity"])
        assertEquals("cold", log["start_type"])
        assertEquals("STARTUP", startup.mLogGroup.tags["type"])
    }

    @Test
    fun storedRecordsAreHeldWhileUploadingAndKeptWithACountWhenTheUploadFails() {
        val store = StorageManager(RuntimeEnvironment.getApplication())
        store.saveData(DataType.EVENT, EventData().apply { event = "open_home" })
        // The app's own APM may store records of its start beside this one.
        fun saved() = store.getData().filter { it.properties.contains("open_home") }
        val saved = saved()
        assertEquals(1, saved.size)

        // Locking hides the record from getData, so another read does not hand it out again while
        // this upload is pending.
        store.lockData(saved)
        assertTrue(saved().isEmpty())

        // A failed upload returns the record to the store with its upload count at 1. A successful
        // upload then deletes it.
        store.markResult(false, saved)
        val again = saved().single()
        assertEquals(1, again.uploadTimes)

        store.markResult(true, listOf(again))
        assertTrue(saved().isEmpty())
    }

    @Test
    fun aCrashOnAWorkerThreadIsRecordedAndTheNextStartUploadsIt() {
        startApp()
        Thread { throw IllegalStateException("worker crashed") }.apply { start(); join() }
        val record = File(CrashManager.config.tombstoneDir).listFiles()!!
            .single { it.name.endsWith(".java.xcrash") && "worker crashed" in it.readText() }

        // The next start is a new process, whose crash manager has not run yet.
        RuntimeEnvironment.getApplication().onTerminate()
        // Clearing the private initialized flag by reflection lets onCreate set the crash manager
        // up again, as a new process would. It then finds the stored record and uploads it.
        CrashManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }.set(CrashManager, false)
        RuntimeEnvironment.getApplication().onCreate()

        fun uploaded() = LOGClient.posted().filter { it.mLogStoreName == "example-crash-android" }
            .flatMap { it.mLogGroup.logs }.map { it.GetContent() }
            .firstOrNull { it["reason"] == "java.lang.IllegalStateException: worker crashed" }
        waitFor { uploaded() != null }
        val log = uploaded()!!
        assertEquals("java", log["crash_type"])
        assertTrue(log["java_stack"]!!.contains("at apm.sdk.ApmTest"))
        // The tombstone file disappears once its record has been uploaded.
        waitFor { !record.exists() }
    }
}
