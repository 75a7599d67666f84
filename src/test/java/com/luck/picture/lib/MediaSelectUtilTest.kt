/*
 * Tests the single-photo pick flow under Robolectric. A fragment's call to
 * MediaSelectUtil.selectSinglePhoto starts PictureSelectorActivity, which in turn starts the
 * system content picker for images. The tests feed that picker's result back and decode the
 * picker's own result with MediaSelectUtil.decodeSelectResult. openPicker is the shared setup for
 * both picker tests, and one more test checks that a PictureSheetFragment dialog is shown again
 * after its activity is recreated.
 */
package com.luck.picture.lib

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaSelectUtilTest {

    /** Opens the gallery from a fragment as the app does and returns the picker activity. */
    private fun openPicker(): Pair<PictureSelectorActivity, Intent> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment at once, so selectSinglePhoto gets an added fragment and
        // the launch it makes is recorded on the host's shadow.
        host.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        MediaSelectUtil.selectSinglePhoto(fragment, 7)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(PictureSelectorActivity::class.java.name, started.intent.component?.className)
        // Builds the picker from the recorded intent; setup runs it to resumed, and along the way
        // it starts the system picker checked below.
        val picker = Robolectric.buildActivity(PictureSelectorActivity::class.java, started.intent).setup().get()
        val systemPicker = shadowOf(picker).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, systemPicker.action)
        assertEquals("image/*", systemPicker.type)
        return picker to systemPicker
    }

    @Test
    fun pickedPhotoComesBackAsAPath() {
        val (picker, systemPicker) = openPicker()
        val photo = File(picker.cacheDir, "photo.png")
        // Writes a real 40 by 30 PNG into the picker's cache, so the returned file URI points at
        // image data.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        // receiveResult delivers this result as if it answered the system picker intent recorded
        // in openPicker.
        shadowOf(picker).receiveResult(systemPicker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val paths = MediaSelectUtil.decodeSelectResult(shadowOf(picker).resultIntent)
        assertEquals(1, paths.size)
        assertTrue(File(paths[0]).isFile)
    }

    @Test
    fun theGallerySheetComesBackAfterTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        PictureSheetFragment(controller.get(), null).show(controller.get().supportFragmentManager, "sheet")
        // Runs the queued show, so the dialog exists before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        // The restored fragment manager brings the sheet back under the same tag.
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("sheet") as PictureSheetFragment
        assertTrue(sheet.dialog!!.isShowing)
    }

    @Test
    fun pickerClosedWithoutAChoiceReturnsNothing() {
        val (picker, systemPicker) = openPicker()

        shadowOf(picker).receiveResult(systemPicker, Activity.RESULT_CANCELED, null)

        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
        assertTrue(picker.isFinishing)
        // An empty Intent decodes to an empty list rather than failing.
        assertTrue(MediaSelectUtil.decodeSelectResult(Intent()).isEmpty())
    }
}
