/*
 * Binds one selectable recommended-user row: avatar, nickname, and a background and icon shown
 * only while the bean is selected. A click flips the selection and asks the owning adapter to
 * redraw that row.
 */
package com.obdavex.recommend.recommend.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.load.ImageLoader.loadUrlInto
import com.obdavex.recommend.R
import com.obdavex.recommend.recommend.ui.RecommendUIBean
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseStrategyAdapter
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseViewHolder

class DialogRecommendStrategy(val adapter: UiKitBaseStrategyAdapter) :
    UiKitBaseStrategyAdapter.ItemStrategy<RecommendUIBean, UiKitBaseViewHolder> {
    override fun getLayoutRes(): Int {
        return R.layout.recommend_dialog_item_recommend
    }

    override fun bindItem(holder: UiKitBaseViewHolder, data: RecommendUIBean, position: Int) {
        loadUrlInto(holder.itemView.findViewById<ImageView>(R.id.ivHead), data.avatar_url, circleCrop = true)
        holder.itemView.findViewById<TextView>(R.id.tvName).text = data.nickname

        val viewBg = holder.itemView.findViewById<View>(R.id.viewBg)
        val ivIcon = holder.itemView.findViewById<ImageView>(R.id.viewIcon)
        // INVISIBLE rather than GONE keeps the row's layout the same size in both states.
        if (data.isSelected) {
            viewBg?.visibility = View.VISIBLE
            ivIcon?.visibility = View.VISIBLE
        } else {
            viewBg?.visibility = View.INVISIBLE
            ivIcon?.visibility = View.INVISIBLE
        }
        holder.itemView.setOnClickListener {
            data.isSelected = !data.isSelected
            // The adapter given to the constructor must be the one showing this row, or the redraw
            // goes to another list.
            adapter.notifyItemChanged(position)
        }
    }

}
