/*
 * Shows each String item of a strategy-based list adapter as a small image with rounded corners
 * and opens a member detail screen when the row is tapped. The adapter supplies the layout from
 * getLayoutRes and calls bindItem for each row.
 */
package com.quabevex.conversation.adapter

import app.image.load.ImageLoader
import app.util.android.dpToPx
import app.member2.MemberCommonRouter
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseStrategyAdapter
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseViewHolder
import msg.msg_api.R

class SmallPictureItemStrategy(val imageUrl: String?) :
    UiKitBaseStrategyAdapter.ItemStrategy<String, UiKitBaseViewHolder> {

    override fun getLayoutRes(): Int {
        return R.layout.msg_item_imageview_small
    }

    override fun bindItem(holder: UiKitBaseViewHolder, data: String, position: Int) {
        // The item string is the URL loaded into iv_content, with a 6 dp corner radius converted
        // to pixels.
        ImageLoader.loadUrlInto(
            holder.itemView.findViewById(R.id.iv_content),
            url = data,
            cornerRadius = dpToPx(6)
        )

        holder.itemView.setOnClickListener {
            // Every row passes the same constructor value imageUrl, not the row's own data string.
            MemberCommonRouter.jumpToMemberDetail(imageUrl)
        }

    }


}
