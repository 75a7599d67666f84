/*
 * Binds a list of PopupMenuModel titles into the rows of a popup menu. Clicking a row reports its
 * position and model to the registered listener and then dismisses the popup.
 */
package com.obdavex.member.common.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.member.common.R
import com.obdavex.member.common.view.bean.PopupMenuModel

class PopupMenuListAdapter(private val context: Context,
                           val menuItems: ArrayList<PopupMenuModel>?,
                           val popupWindow: PopupWindow?): RecyclerView.Adapter<PopupMenuListAdapter.MenuViewHolder>() {

    private var itemClickListener : PopupMenuListAdapter.OnItemClickListener? = null

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val titleView: TextView = itemView.findViewById(R.id.text_menu)
        val bottomLine: View = itemView.findViewById(R.id.bottom_line)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, model: PopupMenuModel?)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.titleView.text = menuItems?.get(position)?.title
        // Hides the divider on the last row only, e.g. with three items, rows 0 and 1 show it and
        // row 2 does not.
        holder.bottomLine.visibility = if(menuItems != null && position == menuItems.size - 1) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener{
            // The position is captured when the row is bound, but the listener is read at click
            // time, so a listener set later still receives clicks.
            itemClickListener?.onItemClick(position, menuItems?.get(position))
            popupWindow?.dismiss()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_common_popup_menu, parent, false)
        return MenuViewHolder(itemView)
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = menuItems?.size ?: 0

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

}
