/*
 * Shows a list of gif urls as a grid of four columns. Each cell binds by loading its url into its
 * image and reporting a tap to the listener with that same url. setGifList replaces the whole list
 * and redraws.
 */
package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import com.daltavia.core.uikit.R

/**
 * A grid of gifs given by url, four a row; a tap picks the gif.
 */
class UiKitEmojiLayout(
    context: Context,
    private val emojiType: EmojiType,
    private val listener: UiKitEmojiNormalView.EmojiClickListener?
) : RecyclerView(context) {

    enum class EmojiType {
        NORMAL, LATELY, GIF
    }

    /**
     * The urls the adapter reads. Only setGifList changes them, and it copies the given entries,
     * so later changes to the caller's list do not reach the grid.
     */
    private val gifs = ArrayList<String>()

    init {
        layoutManager = GridLayoutManager(context, 4)
        adapter = object : Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                object : ViewHolder(View.inflate(parent.context, R.layout.uikit_emoji_item_gif, null)) {}

            override fun getItemCount(): Int = gifs.size

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val url = gifs[position]
                ImageLoader.loadUrlInto(holder.itemView.findViewById<ImageView>(R.id.image_gif), url)
                // With a null listener the cell still takes the tap but nothing is told.
                holder.itemView.setOnClickListener { listener?.clickEmojiGif(url) }
            }
        }
    }

    fun setGifList(list: ArrayList<String>) {
        gifs.clear()
        gifs.addAll(list)
        // A full redraw, since the new list may share nothing with the old one.
        adapter?.notifyDataSetChanged()
    }
}
