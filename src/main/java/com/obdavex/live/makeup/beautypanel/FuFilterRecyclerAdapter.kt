/*
 * Shows a list of Filter entries as icon-and-label rows, and highlights the row at
 * selectedPosition with a background and an accent colour while the other rows get white text.
 * Clicking a row stores its position and forwards the click to the registered listener. The
 * adapter never calls a notify method itself, so the highlight only moves once the caller
 * refreshes the list. setFilter moves the highlight to a given filter by its list position.
 */
package com.obdavex.live.makeup.beautypanel

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.faceunity.entity.Filter
import com.obdavex.feature.live.makeup.databinding.LiveLayoutBeautyControlRecyclerBinding
import com.obdavex.feature.live.makeup.R

class FuFilterRecyclerAdapter(val filters: List<Filter>?) : RecyclerView.Adapter<FuHomeRecyclerHolder>() {
    private var listener: OnItemClickListener? = null
    /**
     * Index of the highlighted row. It starts at the first row.
     */
    var selectedPosition = 0
    private var selectedColor = Color.parseColor("#FF7575")
    override fun onBindViewHolder(holder: FuHomeRecyclerHolder, position: Int) {
        holder.binding.controlRecyclerImg.setImageResource(filters?.get(position)?.resId() ?: 0)
        holder.binding.controlRecyclerText.setText(filters?.get(position)?.description() ?: 0)
        if (selectedPosition == position) {
            holder.binding.controlRecyclerImg.setBackgroundResource(R.drawable.live_selected)
            holder.binding.controlRecyclerText.setTextColor(selectedColor)
        } else {
            holder.binding.controlRecyclerImg.setBackgroundResource(0)
            holder.binding.controlRecyclerText.setTextColor(Color.WHITE)
        }
        holder.binding.root.setOnClickListener(View.OnClickListener {
            // Uses the position captured at bind time, so it stays correct only while rows are
            // rebound after the list changes.
            selectedPosition = position
            if (listener != null) {
                listener!!.onItemClick(it, position)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FuHomeRecyclerHolder {
        return FuHomeRecyclerHolder(
            LiveLayoutBeautyControlRecyclerBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.live_layout_beauty_control_recycler, parent, false))
        )
    }

    override fun getItemCount(): Int {
        return filters?.size ?: 0
    }

    fun setFilter(filter: Filter) {
        // indexOf returns -1 when the filter is not in the list, and then no row matches, so
        // nothing is highlighted. A null list selects 0.
        selectedPosition = filters?.indexOf(filter) ?: 0
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
