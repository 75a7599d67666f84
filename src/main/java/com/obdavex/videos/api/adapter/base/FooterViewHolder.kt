/*
 * Holds the footer row that BaseBindingAdapter shows when hasFooter is true; the Factory inflates
 * the module's fixed footer layout and wraps it.
 */
package com.obdavex.videos.api.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.videos.R

/**
 * 底部item的ViewHolder
 */
class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * companion object中一般放着可以被外部（例如FooterViewHolder.Factory）调用的方法
     *
     */
    companion object Factory {
        /**
         * Inflates without attaching to parent, so the RecyclerView can add the view itself.
         */
        fun create(context: Context, parent: ViewGroup): FooterViewHolder {
            val view = LayoutInflater.from(context).inflate(
                    R.layout.videos_recycleview_footer,
                    parent,
                    false)
            return FooterViewHolder(view)
        }
    }
}
