/*
 * Renders report options as selectable rows. Each ReportData's isChecked drives the selected state
 * of the avatar and the container and sets the text color. A tap only passes the position to
 * listener, and the adapter never changes isChecked itself. For a change to show, the owner must
 * update options and notify the adapter.
 */
package com.quabevex.conversation.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsavo.bean.net.ReportCenterEntity
import msg.msg_api.databinding.MsgItemReportCenterDataBinding

class ReportCenterDataAdapter(private val context: Context?, private val listener: OnOptionClickListener?) : RecyclerView.Adapter<ReportCenterDataAdapter.ItemViewHolder>() {

    /**
     * Assigned by the owner. A null list gives zero rows.
     */
    var options: ArrayList<ReportCenterEntity.ReportData>? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = options?.get(position)
        holder.binding.option.text = data?.title ?: ""
        holder.binding.avatar.isSelected = data?.isChecked ?: false
        holder.binding.container.isSelected = data?.isChecked ?: false
        // Checked rows get opaque white text and unchecked rows opaque gray. Both branches set a
        // color, so a recycled row never keeps the other state's color.
        if (data?.isChecked == true) {
            holder.binding.option.setTextColor(Color.parseColor("#FFFFFFFF"))
        } else {
            holder.binding.option.setTextColor(Color.parseColor("#FF666666"))
        }
        holder.binding.container.setOnClickListener {
            listener?.onOptionClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = MsgItemReportCenterDataBinding.inflate(LayoutInflater.from(context), parent, false).root
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return options?.size ?: 0
    }

    class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var binding: MsgItemReportCenterDataBinding = MsgItemReportCenterDataBinding.bind(view)
    }

    interface OnOptionClickListener {
        fun onOptionClick(position: Int)
    }
}
