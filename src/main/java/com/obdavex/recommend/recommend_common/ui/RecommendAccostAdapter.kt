/*
 * Binds each HomeListBean as a selectable row in a strategy-based list, showing a circle-cropped
 * avatar, the nickname, and a background plus icon that mark selection. Tapping a row flips the
 * bean's isSelected and asks the owning adapter to rebind that position, so selection state lives
 * in the beans rather than in the views.
 */
package com.obdavex.recommend.recommend_common.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.image.load.ImageLoader
import com.obdavex.recommend.recommend_common.R
import com.obdavex.recommend.recommend_common.beans.HomeListBean
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseStrategyAdapter
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseViewHolder

class RecommendAccostAdapter(val adapter: UiKitBaseStrategyAdapter) :
    UiKitBaseStrategyAdapter.ItemStrategy<HomeListBean, UiKitBaseViewHolder> {
    override fun bindItem(holder: UiKitBaseViewHolder, data: HomeListBean, position: Int) {
        ImageLoader.loadUrlInto(holder.itemView.findViewById(R.id.ivHead), data.avatar_url, circleCrop = true)
        holder.itemView.findViewById<TextView>(R.id.tvName).text = data.nickname
        val viewBg = holder.itemView.findViewById<View>(R.id.viewBg)
        val ivIcon = holder.itemView.findViewById<ImageView>(R.id.viewIcon)
        if (data.isSelected) {
            viewBg?.isVisible = true
            ivIcon?.isVisible = true
        } else {
            // isInvisible keeps the views' layout space, so the row does not shift when selection
            // toggles.
            viewBg?.isInvisible = true
            ivIcon?.isInvisible = true
        }
        // The listener is set again on every bind so that it captures the bean and position now
        // bound to this holder.
        holder.itemView.setOnClickListener {
            data.isSelected = !data.isSelected
            adapter.notifyItemChanged(position)
        }
    }

    override fun getLayoutRes() = R.layout.recommend_dialog_item_recommend
}
