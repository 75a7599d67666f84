/*
 * Hosts LivePreviewUI in a bare FragmentActivity, opens the blur level box, moves the panel's seek
 * bar one key step and then pauses and stops the activity before reading the primary KvStore. The
 * store is read only after the stop, so the check covers what stands once the screen has stopped.
 */
package com.obdavex.live.makeup.ui

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import com.obdavex.feature.live.makeup.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.kv.KvStore

/**
 * The beauty preview: a level set on the panel's bar is saved when the screen stops, for the
 * beauty filter of the video calls to read.
 */
@RunWith(RobolectricTestRunner::class)
class LivePreviewTest {

    @Test
    fun aBlurLevelSetOnThePanelIsSavedWhenThePreviewStops() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, LivePreviewUI()).commitNow()
        // Runs the work the fragment posted while starting, so the panel's views exist before they
        // are looked up.
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.beauty_box_blur_level).performClick()
        val bar = activity.findViewById<SeekBar>(R.id.beauty_seek_bar)
        assertEquals(50, bar.progress)
        // A DPAD_RIGHT key moves the bar by its key increment; the check below expects 50 to
        // become 55, stored as 55 / 100 = 0.55.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        controller.pause().stop()

        assertEquals(0.55f, KvStore.getPrimaryStore().getFloat("blur_level", 0f), 0.001f)
    }
}
