/*
 * Tracks which BeautyBox child is checked. onViewAdded gives each BeautyBox a click handler that
 * calls check, and check marks only the child with the matching id as selected before notifying
 * the listener.
 */
package com.obdavex.live.makeup.beautypanel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Holds the beauty settings; a tap on one makes it the checked one and tells the listener its id.
 */
class BeautyBoxGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: BeautyBoxGroup?, checkedId: Int)
    }

    var checkedBeautyBoxId = View.NO_ID
        private set

    private var listener: OnCheckedChangeListener? = null

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is BeautyBox) child.setOnClickListener { check(it.id) }
    }

    fun check(id: Int) {
        // Checking the current id again is ignored, so the listener hears each change once;
        // check(View.NO_ID) on a fresh group does nothing.
        if (id == checkedBeautyBoxId) return
        checkedBeautyBoxId = id
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is BeautyBox) child.isSelected = child.id == id
        }
        listener?.onCheckedChanged(this, id)
    }
}
