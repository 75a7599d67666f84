/*
 * Lists PopupMenuModel titles inside a PopupWindow. Tapping a row reports its position and model
 * to listener, then dismisses the window, so the handler runs while the popup is still showing.
 * The divider under each row is hidden on the last row only.
 */
package com.quabevex.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsavo.bean.PopupMenuModel
import msg.msg_api.R

class PopupMenuListAdapter(private val context: Context?, val menuItems: ArrayList<PopupMenuModel>?, val popupWindow: PopupWindow?) : RecyclerView.Adapter<PopupMenuListAdapter.MenuViewHolder>() {

    /**
     * Read when a row is tapped, not when it is bound, so it can be set or replaced after the rows
     * are shown.
     */
    var listener: OnMenuItemClickListener? = null

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.titleView.text = menuItems?.get(position)?.title
        holder.bottomLine.visibility = if (menuItems != null && position == menuItems.size - 1) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener {
            listener?.onMenuItemClick(position, menuItems?.get(position))
            // Dismissal happens even when listener is null, so a menu without a listener simply
            // closes on a tap.
            popupWindow?.dismiss()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.msg_view_item_popup_menu, parent, false)
        return MenuViewHolder(view)
    }

    override fun getItemCount(): Int {
        return menuItems?.size ?: 0
    }

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.text_menu)
        val bottomLine: View = itemView.findViewById(R.id.bottom_line)
    }

    fun interface OnMenuItemClickListener {
        fun onMenuItemClick(position: Int, menuModel: PopupMenuModel?)
    }
}
