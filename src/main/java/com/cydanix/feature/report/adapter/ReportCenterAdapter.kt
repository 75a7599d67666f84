/*
 * Shows report options in a RecyclerView list of ReportData. The title of each row comes from
 * title, and its selected look comes from isChecked: the icon and container are marked selected
 * and the text turns red, otherwise it is black. A tap on a row only reports its position to the
 * listener, so the caller must toggle isChecked, refresh the list and hand it back through
 * setReportList.
 */
package com.cydanix.feature.report.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.report.R
import com.cydanix.feature.report.bean.ReportData

class ReportCenterAdapter(mContext: Context, private val listener: OnItemClickListener?) : RecyclerView.Adapter<ReportCenterAdapter.ItemViewHolder>() {

    private val context = mContext
    /**
     * The list stays null until setReportList is called, and while it is null the adapter shows no
     * rows.
     */
    private var reportList:ArrayList<ReportData>? = null

    class ItemViewHolder(val view: View):RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder{
        val view = LayoutInflater.from(context).inflate(R.layout.item_report_center_new,parent, false)
        return ItemViewHolder(view)
    }
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Positions come from getItemCount, so they stay within the list's size whenever the list
        // is not null.
        val report:ReportData? = reportList?.get(position)
        holder.view.findViewById<CheckedTextView>(R.id.tv_option).text = report?.title ?:""
        // The same isChecked flag sets the selected state on both the icon and the row container,
        // so any selected-state drawables switch together.
        holder.view.findViewById<ImageView>(R.id.iv_avatar).isSelected = (report?.isChecked == true)
        holder.view.findViewById<RelativeLayout>(R.id.rv_layout).isSelected = (report?.isChecked == true)

        if (report?.isChecked == true){
            holder.view.findViewById<CheckedTextView>(R.id.tv_option).setTextColor(Color.parseColor("#FF7575"))
        }else{
            holder.view.findViewById<CheckedTextView>(R.id.tv_option).setTextColor(Color.parseColor("#000000"))
        }

        // The position is captured when the row is bound, so a click reports that bound index.
        holder.view.findViewById<RelativeLayout>(R.id.rv_layout).setOnClickListener {
            listener?.onItemClick(position)
        }
    }
    override fun getItemCount(): Int {
        // A null list counts as zero items.
        return reportList?.size?:0
    }
    /**
     * Only the reference is stored, so the caller must trigger a RecyclerView notify call for the
     * new list to appear.
     */
    fun setReportList(reportList: ArrayList<ReportData>?){
        this.reportList = reportList
    }
    interface OnItemClickListener{
        fun onItemClick(position: Int)
    }
}
