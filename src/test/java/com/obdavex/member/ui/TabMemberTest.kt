/*
 * Drives the me tab's view model and the voice signature view model against the test backend, with
 * one signed-in member per test. Each test signs in and, where needed, sets the cached task status
 * in the key-value store. It then calls one load or upload method and polls with waitFor until the
 * matching LiveData holds a value before asserting. The upload test checks the result in the
 * backend's stored member rather than in the view model.
 */
package com.obdavex.member.ui

import app.util.android.JsonUtil
import backend.BackendTest
import backend.signIn
import backend.waitFor
import com.obdavex.member.data.bean.PrefTasksStatus
import com.obdavex.member.ui.signature.SignatureViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.kv.KvStore
import java.io.File

/**
 * The "me" tab's card data (member, sign-in streak, newbie-task dot) and the voice signature
 * upload, through their view models.
 */
@RunWith(RobolectricTestRunner::class)
class TabMemberTest : BackendTest() {

    @Test
    fun theMeTabShowsTheMemberTheStreakAndPendingTasks() {
        signIn("35001", "Fay")
        // Removing the cached "local_tasks_status" entry keeps a value left by an earlier test
        // from feeding loadTasks.
        KvStore.getPrimaryStore().remove("local_tasks_status")
        val model = TabMemberViewModel()

        model.fetchMember(false)
        waitFor { model.mCurrentMember.value != null }
        assertEquals("Fay", model.mCurrentMember.value!!.nickname)

        model.loadSignDetail(false)
        // The wait keys on signedNextPrize because 0 signed days alone cannot show that the detail
        // has arrived.
        waitFor { model.signedNextPrize.value == 10 }
        assertEquals(0, model.signedDays.value)

        model.loadTasks()
        // Waiting for any non-null value, not for true, makes a false dot fail the assert instead
        // of timing out.
        waitFor { model.taskRedDot.value != null }
        assertEquals(true, model.taskRedDot.value)
    }

    @Test
    fun aPendingVoiceSignKeepsTheTaskDotOverTheCachedTasks() {
        signIn("35004", "Fay")
        // Cached from an earlier visit: all done but the voice sign.
        KvStore.getPrimaryStore().putString("local_tasks_status", JsonUtil.instance.toJson(PrefTasksStatus(true, true, true, true, newbie_voice_sign = false, newbie_upload_video = true)))
        val model = TabMemberViewModel()

        // Every cached flag is true except newbie_voice_sign, and that one pending task is
        // expected to keep the dot on.
        model.loadTasks()
        waitFor { model.taskRedDot.value != null }
        assertEquals(true, model.taskRedDot.value)
    }

    @Test
    fun aRecordedVoiceSignIsUploaded() {
        signIn("35002")
        // The temp .aac file holds 128 bytes. The duration passed with it, 12, must come back
        // unchanged in the member's audio_sign.
        val audio = File.createTempFile("voice", ".aac").apply { writeBytes(ByteArray(128)) }
        val model = SignatureViewModel()

        model.uploadSignature(audio, 12)

        waitFor { model.successLiveData.value == true }
        val sign = backend.state.members["35002"]!!.getJSONObject("audio_sign")
        assertEquals(12, sign.getInt("duration"))
    }
}
