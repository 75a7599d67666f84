/*
 * Lets a RecyclerView's items be reordered by dragging in any of four directions, with swiping
 * disabled. Each onMove step records the source and target positions, reorders the backing list
 * through onMoved or by adjacent swaps, and reports the move to the adapter. When the drag ends,
 * clearView posts a range refresh spanning the positions from the last step.
 */
package com.obdavex.member.ui.tags.oldtags

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class InterestTagDragCallback(
    var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
    private var items: ArrayList<Any>,
    private var onMoved: ((list: ArrayList<Any>, fromPosition: Int, toPosition: Int) -> Unit)? = null
) :
    ItemTouchHelper.Callback() {
    private var fromPosition = 0
    private var toPosition = 0

    /**
     * itemView 是否正在拖拽中
     */
    private var dragging = false

    /**
     * 拖动方向
     */
    private var dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT

    /**
     * Reports true once onMove has run at least once; nothing in this class resets it.
     */
    fun isDragging(): Boolean {
        return dragging
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        recyclerView.post {
            adapter?.let { adapter ->
                var index = if (fromPosition < toPosition) fromPosition else toPosition
                var count = if (fromPosition < toPosition) toPosition else fromPosition
                count = (count - index + 1)
                adapter.notifyItemRangeChanged(index, count)
            }
        }
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Swipe flags are 0, so swiping never starts and onSwiped is not reached by a swipe.
        return makeMovementFlags(dragFlags, 0)
    }

    /**
     * 当 itemView 在拖动过程中，交换 item 位置后回调
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        fromPosition = viewHolder.adapterPosition
        toPosition = target.adapterPosition

        dragging = true

        onMoved?.invoke(items, fromPosition, toPosition)
        if (onMoved == null) {
            // 没有回调时，逐个交换数据源中相邻的条目
            if (fromPosition < toPosition) {
                // Moving 1 to 3 swaps (1,2) then (2,3), so the dragged item lands at 3 and the two
                // items between shift up by one.
                for (i in fromPosition until toPosition) {
                    Collections.swap(items, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(items, i, i - 1)
                }
            }
        }

        adapter?.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * 当用户滑动 item 时回调
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}


}
