/*
 * Builds a PopupWindow with the given width and content height that lists the menu items
 * vertically. The adapter receives the window as well, and the click listener is set on the
 * adapter after it is created.
 */
package app.msg.helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quabevex.conversation.adapter.PopupMenuListAdapter
import com.garsavo.bean.PopupMenuModel
import msg.msg_api.R

object PopupMenuFactory {
    @JvmStatic
    fun createPopupMenu(
        context: Context?,
        menuItems: ArrayList<PopupMenuModel>?,
        width: Int,
        onItemClickListener: PopupMenuListAdapter.OnMenuItemClickListener
    ): PopupWindow {
        // With a null root, the layout params of the inflated root are ignored, so the width comes
        // only from the PopupWindow.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.msg_view_popup_menu, null)
        val popupWindow = PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.contentView = view

        val menuListRecyclerView = view.findViewById<RecyclerView>(R.id.menu_list)
        menuListRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val adapter = PopupMenuListAdapter(context, menuItems, popupWindow)
        menuListRecyclerView.adapter = adapter
        adapter.listener = onItemClickListener

        // A background drawable together with outside touches lets a tap outside the window
        // dismiss it.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        // Focusable lets the window take key events, so Back dismisses it.
        popupWindow.isFocusable = true

        return popupWindow
    }
}
