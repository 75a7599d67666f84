/*
 * Item strategy for UiKitBaseStrategyAdapter that loads each image URL string into the
 * msg_item_imageview layout with 8 dp rounded corners.
 */
package com.quabevex.conversation.adapter

import android.widget.ImageView
import app.image.load.ImageLoader
import app.util.android.dp
import app.member2.MemberCommonRouter
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseStrategyAdapter
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseViewHolder
import msg.msg_api.R

class PictureItemStrategy(val url: String?) : UiKitBaseStrategyAdapter.ItemStrategy<String, UiKitBaseViewHolder> {

    override fun getLayoutRes(): Int = R.layout.msg_item_imageview

    override fun bindItem(holder: UiKitBaseViewHolder, data: String, position: Int) {
        ImageLoader.loadUrlInto(holder.itemView.findViewById<ImageView>(R.id.iv_content), data, cornerRadius = 8.dp)
        // The tap uses the url passed to the constructor, not the row's data, so every row built
        // by one strategy opens the same member detail.
        holder.itemView.setOnClickListener {
            MemberCommonRouter.jumpToMemberDetail(url)
        }

    }
}
