/*
 * Binds each FaceMakeup entry to a layout_rv_makeup row through the shared base adapter.
 * bindViewHolder fills the label from the entry's string resource and the icon from its drawable
 * id. handleSelectedState recolours the label and toggles a frame behind the icon when the row's
 * selection changes.
 */
package com.obdavex.live.makeup.beautypanel

import android.content.Context
import android.view.View
import android.widget.TextView
import com.faceunity.entity.FaceMakeup
import com.faceunity.faceunitylibrary.R
import com.faceunity.fulivedemo.ui.adapter.BaseRecyclerAdapter

class FuFaceMakeupAdapter(
    private val context: Context?,
    data: List<FaceMakeup>
) : BaseRecyclerAdapter<FaceMakeup>(data, R.layout.layout_rv_makeup) {


    override fun bindViewHolder(holder: BaseViewHolder?, item: FaceMakeup?) {
        holder?.setText(R.id.tv_makeup, context?.resources?.getString(item?.nameId ?: 0))
            ?.setImageResource(R.id.iv_makeup, item?.iconId ?: 0)
    }

    override fun handleSelectedState(holder: BaseViewHolder?, item: FaceMakeup?, isSelected: Boolean) {
        (holder?.getViewById<View>(R.id.tv_makeup) as TextView).setTextColor(
            if (isSelected)
                context?.resources?.getColor(R.color.main_color) ?: 0
            else
                context?.resources?.getColor(R.color.colorWhite) ?: 0
        )
        // Background resource 0 clears the selection frame on rows that are not selected.
        holder?.setBackground(R.id.iv_makeup, if (isSelected) R.drawable.control_filter_select else 0)
    }
}
