/*
 * Shows each interest tag as a chip whose base and label reflect the tag's selected flag, with the
 * delete icon visible only when selectable is true. Taps are forwarded to the listener from
 * setOnTagClickListener together with the position and tag. A null tagList is treated as empty.
 */
package com.obdavex.member.ui.tags.oldtags

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.member.R
import com.daltavia.core.common.bean.member.InterestTag

class InterestTagsAdapter(private val context: Context, var tagList: ArrayList<InterestTag>?, private var selectable: Boolean = false) :

    RecyclerView.Adapter<InterestTagsAdapter.InterestTagHolder>() {

    /**
     * Null by default, in which case taps do nothing.
     */
    private var listener: OnTagClickListener? = null

    class InterestTagHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemBase: View = itemView.findViewById(R.id.interest_tags_item_base)
        val nameView: TextView = itemView.findViewById(R.id.text_interest_tag)
        val deleteView: ImageView = itemView.findViewById(R.id.image_delete_interest_tag)
    }

    override fun onBindViewHolder(holder: InterestTagHolder, position: Int) {
        tagList?.let {
            if (it.isEmpty()) return
            // Positions outside the list are skipped, leaving the recycled view showing whatever
            // it last displayed.
            if (position in 0 until it.size) {
                val tag: InterestTag = it[position]
                holder.nameView.text = tag.tag_name
                holder.itemBase.isSelected = tag.selected
                holder.nameView.isSelected = tag.selected
                holder.deleteView.visibility = if (selectable) View.VISIBLE else View.GONE
                // The listener captures the position and tag from this bind, so an item moved
                // without being rebound reports its old position.
                holder.itemView.setOnClickListener {
                    listener?.onTagClick(position, tag)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestTagHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.member_item_interest_tag_edit, parent, false)
        return InterestTagHolder(itemView)
    }

    fun setOnTagClickListener(listener: OnTagClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return tagList?.size ?: 0
    }

    fun interface OnTagClickListener {
        fun onTagClick(position: Int, tag: InterestTag?)
    }
}
