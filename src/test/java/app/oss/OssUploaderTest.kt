/*
 * Uploads a member's file through OssUploader.uploadFile to the test backend and checks the key
 * the callback hands back and the bytes stored under that key in backend.state.ossObjects. Member
 * 40001 is signed in and his member info loaded before each upload. The upload helper turns the
 * asynchronous callback into a return value with a one-count latch: the callback stores its second
 * argument as the key, and the key is read only after await returns.
 */
package app.oss

import android.app.Application
import app.member.MemberManager
import backend.BackendTest
import backend.await
import backend.signIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * Uploading a member's file to object storage (the backend stand-in) and registering it.
 */
@RunWith(RobolectricTestRunner::class)
class OssUploaderTest : BackendTest() {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val bytes = byteArrayOf(0, 1, 2, 3, 5, 8, 13)

    /**
     * Returns the key the callback gave, or null if the callback had not run when await returned.
     */
    private fun upload(file: File): String? {
        val latch = CountDownLatch(1)
        var key: String? = null
        OssUploader.uploadFile(app, file.path, "40001") { _, uploaded -> key = uploaded; latch.countDown() }
        await(latch, 20)
        return key
    }

    /** Member 40001 signed in, with his info loaded, as the app holds it. */
    private fun signInLoaded() {
        signIn("40001")
        val loaded = CountDownLatch(1)
        MemberManager.memberStore.loadMemberJson { loaded.countDown() }
        await(loaded)
    }

    @Test
    fun aMembersVideoIsStoredAndRegistered() {
        signInLoaded()

        val key = upload(File(app.cacheDir, "clip.mp4").apply { writeBytes(bytes) })

        // The key carries the member id as a folder and keeps the file's extension; passing key as
        // the message shows the actual key when the check fails.
        assertTrue(key, key!!.startsWith("uploads/upload_video/origin/40001/") && key.endsWith(".mp4"))
        assertArrayEquals(bytes, backend.state.ossObjects[key])
    }

    @Test
    fun aVideoWithoutAnExtensionIsStoredUnderItsMembersFolder() {
        signInLoaded()

        val key = upload(File(app.cacheDir, "clip").apply { writeBytes(bytes) })

        // With no extension, the key ends in digits only, after the member's folder.
        assertTrue(key, Regex("uploads/upload_video/origin/40001/[0-9]+").matches(key!!))
        assertArrayEquals(bytes, backend.state.ossObjects[key])
    }
}
