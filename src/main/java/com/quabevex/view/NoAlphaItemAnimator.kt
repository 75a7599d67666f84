/*
 * Stops RecyclerView change animations from fading in the new item. After DefaultItemAnimator
 * schedules the change, both views are set back to full alpha. The scheduled flag is still
 * returned so the animator runs.
 */
package com.quabevex.view

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class NoAlphaItemAnimator : DefaultItemAnimator() {
    override fun animateChange(oldHolder: RecyclerView.ViewHolder?, newHolder: RecyclerView.ViewHolder?, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val scheduled = super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY)
        oldHolder?.itemView?.let { it.alpha = 1.0f }
        newHolder?.itemView?.let { it.alpha = 1.0f }
        return scheduled
    }
}
