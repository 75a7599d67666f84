/*
 * Drives ImageLoader against real views in a Robolectric activity. One test loads a drawable
 * resource and polls until the view shows it. The other passes a blank URL and checks that no
 * drawable was set.
 */
package app.image.load

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import com.laifeiyu.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    /**
     * Polls check every 10 ms for up to 10 s, idling the main looper each round so results posted
     * to it are delivered. On timeout it returns quietly and leaves the assertion to fail.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (!check() && System.nanoTime() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun anImageLoadsIntoItsView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ImageView(activity)
        activity.setContentView(view, ViewGroup.LayoutParams(64, 64))

        ImageLoader.loadResInto(view, R.drawable.uikit_img_avatar_default_circle, circleCrop = true)
        waitFor { view.drawable != null }

        assertNotNull(view.drawable)
    }

    @Test
    fun aBlankUrlLeavesTheViewAlone() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ImageView(activity)

        // A lone space serves as the blank URL. The view is never attached, and the main looper is
        // not idled before the check.
        ImageLoader.loadUrlInto(view, " ")

        assertNull(view.drawable)
    }
}
