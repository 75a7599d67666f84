/*
 * Feeds a RecyclerView with one cell per EmojiCustom entry; each cell loads its emoji's picture
 * through ImageLoader and is labelled with the emoji's key for accessibility.
 */
package com.daltavia.core.uikit.emoji.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.emoji.bean.EmojiCustom
import com.daltavia.core.uikit.emoji.view.UiKitEmojiNormalView

/**
 * The emoji cells of a preview grid: each shows its emoji's image. Taps are told by the grid's
 * OnEmojiItemClickListener, so the cells themselves take none.
 */
class EmojiListAdapter(
    private val context: Context?,
    private val list: ArrayList<EmojiCustom>,
    private val listener: UiKitEmojiNormalView.EmojiClickListener?,
    private val preview: Boolean
) : RecyclerView.Adapter<EmojiListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Inflating with a null parent drops the item root's layout parameters, so the layout manager
     * gives the cell default ones; the passed context is used when non-null, otherwise the
     * parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(View.inflate(context ?: parent.context, R.layout.uikit_emoji_item_gif, null))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val emoji = list[position]
        // Loads image when it is non-null and falls back to gif otherwise, and does so on every
        // bind, so a recycled cell gets the new picture.
        ImageLoader.loadUrlInto(holder.itemView.findViewById<ImageView>(R.id.image_gif), emoji.image ?: emoji.gif)
        holder.itemView.contentDescription = emoji.key
    }
}
