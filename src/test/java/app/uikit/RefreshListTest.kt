/*
 * Drives UiKitRefreshLayout, wrapping an empty RecyclerView in a plain Activity, with synthetic
 * touch gestures, and records in calls which RefreshListener callbacks fire. drag sends a down
 * event at y = 500, ten moves each a tenth of the distance further, and an up, then idles the main
 * looper so the layout finishes reacting. A positive distance pulls down toward a refresh and a
 * negative one pulls up toward load more. The tests cover the header class, both callbacks in
 * order, an overload listener that takes the refresh, and a short pull that fires nothing.
 */
package app.uikit

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.core.uikit.view.UiKitClassicsRefreshHeader
import com.daltavia.core.uikit.view.UiKitRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RefreshListTest {

    private lateinit var layout: UiKitRefreshLayout
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        layout = UiKitRefreshLayout(activity)
        // The RecyclerView has no adapter, so it holds no items and the drags are left to the
        // layout.
        layout.addView(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) })
        activity.setContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layout.setOnRefreshListener(object : UiKitRefreshLayout.RefreshListener {
            override fun onRefresh() { calls += "refresh" }
            override fun onLoadMore() { calls += "loadMore" }
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun drag(distance: Float) {
        val time = SystemClock.uptimeMillis()
        val y = 500f
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, y, 0))
        // Each move comes 10 ms after the last at step/10 of the distance; for example, drag(600f)
        // moves through y 560, 620 and on up to 1100.
        for (step in 1..10) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, 100f, y + distance * step / 10, 0))
        }
        // The up comes 120 ms after the down, at the full distance.
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, 100f, y + distance, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theApplicationsRefreshHeaderIsUsedAndPullingCallsBack() {
        assertTrue(layout.header is UiKitClassicsRefreshHeader)

        drag(600f)
        assertEquals(listOf("refresh"), calls)
        // stopRefresh ends the refresh before the list is pulled up.
        layout.stopRefresh()
        // The header plays its finish animation for a second before the list can be pulled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

        drag(-600f)
        assertEquals(listOf("refresh", "loadMore"), calls)
    }

    @Test
    fun anOverloadListenerThatConsumesTheRefreshKeepsItFromTheList() {
        layout.overloadRefreshListener = object : UiKitRefreshLayout.OverloadRefreshListener {
            override fun onRefresh() = true
            override fun onLoadMore() = false
        }

        // The overload listener's onRefresh returns true, and the test expects the list listener's
        // onRefresh not to be called.
        drag(600f)

        assertTrue(calls.isEmpty())
    }

    @Test
    fun aShortPullRefreshesNothing() {
        // A 60 px pull, against 600 px in the first test, is expected to fall short of a refresh.
        drag(60f)

        assertTrue(calls.isEmpty())
    }
}
