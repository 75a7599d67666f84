/*
 * Turns raw touches on a RecyclerView into tap, long-press and move callbacks, each carrying the
 * holder of the cell under the finger. Every event is fed to a GestureDetector, and a long press
 * on a cell sets a flag that makes later move events report the cell under the finger until the
 * gesture ends. Because it never intercepts, the list still scrolls unless its layout manager
 * stops it.
 */
package com.daltavia.core.uikit.emoji.adapter

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells a tap, a long press and, after a long press, each move of the finger, with the holder of
 * the emoji under the finger.
 */
abstract class OnEmojiItemClickListener(private val recyclerView: RecyclerView?) : RecyclerView.OnItemTouchListener {

    private var longPressed = false

    private val detector = GestureDetector(recyclerView?.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            holderAt(e)?.let { onItemClick(it) }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            // A long press over empty space finds no holder, so the flag stays false and no moves
            // are reported.
            holderAt(e)?.let {
                longPressed = true
                onItemLongClick(it)
            }
        }
    })

    private fun holderAt(e: MotionEvent): RecyclerView.ViewHolder? {
        val child = recyclerView?.findChildViewUnder(e.x, e.y) ?: return null
        return recyclerView.getChildViewHolder(child)
    }

    abstract fun onItemClick(holder: RecyclerView.ViewHolder?)

    abstract fun onItemLongClick(holder: RecyclerView.ViewHolder?)

    abstract fun onItemMove(holder: RecyclerView.ViewHolder?)

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        detector.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (longPressed) holderAt(e)?.let { onItemMove(it) }
            // Clearing the flag here stops move reporting once the finger lifts or a parent takes
            // over the gesture.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> longPressed = false
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
