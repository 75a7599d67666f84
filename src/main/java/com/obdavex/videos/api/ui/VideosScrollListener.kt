/*
 * Tracks a grid's scroll state and its first and last visible item positions, so callers can ask
 * for the visible range once scrolling has stopped.
 */
package com.obdavex.videos.api.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.videos.VideoLogger

class VideosScrollListener(
    var layoutManager: GridLayoutManager?
) : RecyclerView.OnScrollListener() {

    var scrollState = 0
    var firstVisiblePosition = -1
    var lastVisiblePosition = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        scrollState = newState
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Positions are refreshed only on scroll callbacks and fall back to -1 when there is no
        // layout manager.
        firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
        lastVisiblePosition = layoutManager?.findLastVisibleItemPosition() ?: -1
        VideoLogger.d(
            "TabVideosFragment",
            "onSCrolled:: firstPos = $firstVisiblePosition, lastPos = $lastVisiblePosition"
        )
    }

    /**
     * Returns null while scrolling or before valid positions exist; for example, idle with
     * positions 4 and 11 gives (4, 11).
     */
    fun getVisibleRange(): Pair<Int, Int>? {
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE
            || firstVisiblePosition < 0
            || lastVisiblePosition < 0
        ) return null
        return firstVisiblePosition to lastVisiblePosition
    }
}
