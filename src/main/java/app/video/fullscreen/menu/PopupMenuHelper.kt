/*
 * Builds a PopupWindow that lists menuItems in a vertical RecyclerView; the caller must show the
 * returned window.
 */
package app.video.fullscreen.menu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.member.common.R
import com.obdavex.member.common.view.adapter.PopupMenuListAdapter
import com.obdavex.member.common.view.bean.PopupMenuModel

object PopupMenuHelper {
    fun createPopupWindow(
        context: Context,
        menuItems: ArrayList<PopupMenuModel>?,
        width: Int,
        onItemClickListener: PopupMenuListAdapter.OnItemClickListener
    ): PopupWindow {
        // Inflating with a null root drops the layout root's own params, so the size comes from
        // the PopupWindow's width argument and a wrapped height.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_common_popup_menu, null)
        val popupWindow = PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT)
         popupWindow.contentView = view

        val recyclerView = view.findViewById<RecyclerView>(R.id.menu_list)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL ,false)
        val adapter = PopupMenuListAdapter(context, menuItems, popupWindow)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(onItemClickListener)


        // The transparent background, together with outside-touchable and focusable, lets a touch
        // outside the window or the back key dismiss it, and gives the window key focus.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true


        return popupWindow
    }
}
