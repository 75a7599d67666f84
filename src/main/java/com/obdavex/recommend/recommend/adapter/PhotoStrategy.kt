/*
 * Binds one album photo with rounded corners. Tapping it opens the member detail page for the bean
 * passed to the constructor, so all photos bound by one strategy instance lead to the same member.
 */
package com.obdavex.recommend.recommend.adapter

import android.widget.ImageView
import app.image.load.ImageLoader.loadUrlInto
import app.member2.MemberCommonRouter
import app.util.android.dpToPx
import com.obdavex.recommend.R
import com.obdavex.recommend.recommend.ui.AlbumBean
import com.obdavex.recommend.recommend.ui.RecommendUIBean
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseStrategyAdapter
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseViewHolder

class PhotoStrategy(private val bean: RecommendUIBean) :
    UiKitBaseStrategyAdapter.ItemStrategy<AlbumBean, UiKitBaseViewHolder> {
    override fun getLayoutRes(): Int {
        return R.layout.recommend_item_photo
    }

    override fun bindItem(holder: UiKitBaseViewHolder, data: AlbumBean, position: Int) {
        holder.itemView.apply {
            // dpToPx turns 7 dp into pixels for the screen density before the loader applies the
            // corner radius.
            loadUrlInto(findViewById<ImageView>(R.id.iv_photo), data.image_url, cornerRadius = dpToPx(7))
        }
        holder.itemView.setOnClickListener {
            MemberCommonRouter.jumpToMemberDetail(bean.id)
        }
    }
}
