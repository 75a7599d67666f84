package com.obdavex.member.ui.baseinfo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.navigation.NavigationManager
import app.router.Router
import backend.AppScreens
import backend.signIn
import com.luck.picture.lib.MediaSelectUtil
import com.luck.picture.lib.PictureSelectorActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/**
 * The base info page ("/member/baseinfo") in the started app: a video picked from the gallery is
 * uploaded to object storage under a key of its own.
 */
@RunWith(RobolectricTestRunner::class)
class BaseInfoTest : AppScreens() {

    @Test
    fun aPickedVideoIsStoredUnderItsOwnNameAndExtension() {
        signIn("0039101")
        val activity = startApp().get()
        Router.navigate("/member/baseinfo")
        runUntil("the base info page") { (NavigationManager.getCurrentFragment() as? BaseInfoFragment)?.mViewModel?.memberLiveData?.value != null }
        val page = NavigationManager.getCurrentFragment() as BaseInfoFragment

        page.mBinding!!.ivUploadVideos.performClick()
        val gallery = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(PictureSelectorActivity::class.java, gallery.intent).setup().get()
        val bytes = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)
        val clip = File(activity.cacheDir, "clip.mp4").apply { writeBytes(bytes) }
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(clip)))
        val picked = shadowOf(picker).resultIntent
        // What the device's decoder would read from the clip: 8 s long, its first frame.
        val path = MediaSelectUtil.decodeSelectResult(picked)[0]
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000")
        ShadowMediaMetadataRetriever.addFrame(path, 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, picked)

        val folder = "uploads/upload_video/origin/0039101/"
        runUntil("the upload") { backend.state.ossObjects.keys.any { it.startsWith(folder) } }
        val key = backend.state.ossObjects.keys.single { it.startsWith(folder) }
        assertTrue(key, key.removePrefix(folder).matches(Regex("[0-9]+\\.mp4")))
        assertArrayEquals(bytes, backend.state.ossObjects[key])
    }
}
