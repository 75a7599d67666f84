/*
 * Shows one page of the horizontal emoji panel from a list of emoji keys. Each non-empty key is
 * resolved through EmojiCache and, when tapped, sends its key to the listener. An empty key in the
 * last position becomes the delete button, and any other empty key stays blank and does nothing
 * when tapped.
 */
package com.daltavia.core.uikit.emoji.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.core.ui.emoji.EmojiCache
import app.image.load.ImageLoader
import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.emoji.view.HorizontalEmojiNormalView

/**
 * One page of the horizontal emoji panel: a cell per emoji key, and in the page's last cell, left
 * blank by the panel, the delete button. Other blank cells only fill the page.
 */
class HorizontalEmojiListAdapter(
    private val context: Context?,
    private val list: ArrayList<String>,
    private val listener: HorizontalEmojiNormalView.EmojiClickListener?
) : RecyclerView.Adapter<HorizontalEmojiListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(View.inflate(context ?: parent.context, R.layout.uikit_emoji_item_gif, null))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val key = list[position]
        val image = holder.itemView.findViewById<ImageView>(R.id.image_gif)
        // Recycled cells keep their old picture and listener, so both are cleared before the
        // branches below decide what to show.
        image.setImageDrawable(null)
        holder.itemView.setOnClickListener(null)
        when {
            key.isNotEmpty() -> {
                val emoji = EmojiCache.getEmojiByTag(key)
                ImageLoader.loadUrlInto(image, emoji?.image ?: emoji?.gif)
                holder.itemView.contentDescription = key
                holder.itemView.setOnClickListener { listener?.onEmojiClick(key) }
            }
            // Example: with eight entries and an empty key at index 7, that cell shows the delete
            // icon, while an empty key at index 3 matches neither branch and stays blank.
            position == list.size - 1 -> {
                image.setImageResource(R.drawable.uikit_emoji_icon_delete)
                holder.itemView.setOnClickListener { listener?.onEmojiDismiss() }
            }
        }
    }
}
