/*
 * Signs in member 33001, drives the profile repositories and the updater, and reads each result
 * back from that member's JSON on the backend through me. Callbacks mostly arrive asynchronously.
 * So each test stores the callback value in a nullable local and polls with waitFor until it is
 * set. The missing-file case checks right after the call instead.
 */
package app.member.profile

import app.feature.member.common.helper.RequestBodyFactory
import app.member.avatar.repo.AvatarRepositoryImpl
import backend.BackendTest
import backend.signIn
import backend.waitFor
import com.obdavex.member.data.bean.InterestUpdateRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Editing one's own profile against the backend stand-in: basic info, album, interest tags and
 * the default avatars.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest : BackendTest() {

    /**
     * Read from the backend's members map on every access; !! fails if 33001 is missing.
     */
    private val me get() = backend.state.members["33001"]!!

    @Test
    fun basicInfoIsUpdated() {
        signIn("33001")
        var done: Boolean? = null
        // The map mixes a string and an int, and the backend keeps height as a number, as getInt
        // reads it.
        ProfileInfoUpdater().submitInfo(RequestBodyFactory.fromMap(mapOf("wechat" to "wx_123456", "height" to 172))) { ok, _ -> done = ok }
        waitFor { done != null }

        assertEquals(true, done)
        assertEquals("wx_123456", me.getString("wechat"))
        assertEquals(172, me.getInt("height"))
    }

    @Test
    fun anAlbumPictureIsAddedThenDeleted() {
        signIn("33001")
        // A 64-byte temp file holding the bytes 0 to 63; its content is never checked.
        val picture = File.createTempFile("album", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        var url: String? = null
        TabMemberRepository.uploadAlbumPicture(picture.path) { ok, path -> if (ok) url = path }
        waitFor { url != null }
        val pictures = me.getJSONObject("album").getJSONArray("pictures")
        // The URL the callback reports is the path of the album's first picture.
        assertEquals(url, pictures.getJSONObject(0).getString("path"))

        var deleted: Boolean? = null
        // The picture is deleted by the id the backend gave it.
        TabMemberRepository.deletePicture("33001", pictures.getJSONObject(0).getInt("id")) { ok, _ -> deleted = ok }
        waitFor { deleted != null }
        assertEquals(true, deleted)
        assertEquals(0, me.getJSONObject("album").getJSONArray("pictures").length())
    }

    @Test
    fun aMissingAlbumFileIsNotSent() {
        signIn("33001")
        var result: Pair<Boolean, String?>? = null
        TabMemberRepository.uploadAlbumPicture("/no/such/picture.jpg") { ok, path -> result = ok to path }
        // No waitFor is used here: the callback has already run with false and an empty path by
        // the time the call returns.
        assertEquals(false to "", result)
        // No album object exists, so nothing reached the backend.
        assertTrue(me.optJSONObject("album") == null)
    }

    @Test
    fun chosenInterestTagsAreSaved() {
        signIn("33001")
        var types: Any? = null
        val repository = InterestTagRepository()
        repository.fetchInterestTypes { ok, data -> if (ok) types = data }
        waitFor { types != null }
        assertEquals(3, (types as List<*>).size)

        var saved: Boolean? = null
        // Tags 101 and 202 are saved as Running and Piano, in the order given.
        repository.submitInterests(InterestUpdateRequestBody(listOf(101, 202))) { ok, _ -> saved = ok }
        waitFor { saved != null }
        val tags = me.getJSONObject("interest").getJSONArray("tags")
        assertEquals(listOf("Running", "Piano"), (0 until tags.length()).map { tags.getJSONObject(it).getString("name") })
    }

    @Test
    fun defaultAvatarsComeInCategoryOrder() {
        signIn("33001")
        var avatars: List<String>? = null
        AvatarRepositoryImpl().getSysAvatars(1) { avatars = it }
        waitFor { avatars != null }
        // Six avatars: the first from the celebrity category and the last from sprout, as their
        // URLs contain.
        assertEquals(6, avatars!!.size)
        assertTrue(avatars!![0].contains("celebrity") && avatars!![5].contains("sprout"))
    }
}
