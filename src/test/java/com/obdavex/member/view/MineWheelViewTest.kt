/*
 * Checks how a MineWheelView turns a finger drag into a picked item. setUp puts a five-city,
 * non-cyclic wheel in an activity and appends each index its listener reports to picked.
 * dragAndWait feeds one drag as touch events, then idles the main looper until a pick arrives or
 * five seconds pass. Each test compares the recorded picks with one expected index.
 */
package com.obdavex.member.view

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import com.contrarywind.adapter.ArrayWheelAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MineWheelViewTest {

    private lateinit var wheel: MineWheelView
    private val picked = mutableListOf<Int>()

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        wheel = MineWheelView(activity)
        activity.setContentView(wheel, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Without looping, a drag past the ends stops at index 0 or 4 instead of wrapping round.
        wheel.setCyclic(false)
        wheel.adapter = ArrayWheelAdapter(listOf("Beijing", "Shanghai", "Guangzhou", "Shenzhen", "Chengdu"))
        wheel.setOnItemSelectedListener { picked += it }
    }

    /** Drags the wheel up by [distance] pixels and lets go slowly, then waits for the pick. */
    private fun dragAndWait(distance: Float) {
        val time = SystemClock.uptimeMillis()
        wheel.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50f, 300f, 0))
        // There are twenty moves 100 ms apart, each distance/20 further up. For example, distance
        // 110 takes y from 294.5 down to 190.
        for (step in 1..20) {
            wheel.onTouchEvent(MotionEvent.obtain(time, time + step * 100L, MotionEvent.ACTION_MOVE, 50f, 300f - distance * step / 20, 0))
        }
        // The release comes 500 ms after the last move, at the point the drag ended.
        wheel.onTouchEvent(MotionEvent.obtain(time, time + 2500, MotionEvent.ACTION_UP, 50f, 300f - distance, 0))
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        // Real sleeps let work run that the wheel schedules off the main thread, and idling
        // delivers what it posts. An empty picked after 5 s fails the assert instead of hanging.
        while (picked.isEmpty() && System.nanoTime() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun draggingTwoItemsPicksTheThird() {
        // From item 0, 2.2 heights up is expected to settle on index 2, with the extra 0.2
        // dropped.
        dragAndWait(wheel.itemHeight * 2.2f)

        assertEquals(listOf(2), picked)
        assertEquals(2, wheel.currentItem)
    }

    @Test
    fun aWheelThatDoesNotLoopStopsAtItsLastItem() {
        // From index 3, ten items up overshoots the end, and the wheel must stop at 4.
        wheel.currentItem = 3

        dragAndWait(wheel.itemHeight * 10)

        assertEquals(listOf(4), picked)
    }
}
