/*
 * Renders tags as a row of overlapping rounded icons: every item after the first gets a negative
 * start margin, and each bind loads the tag's icon center-cropped with an 8dp corner radius. A
 * null list shows no items. release() clears whatever is queued on the main-looper handler and
 * then drops it, so later calls to it do nothing.
 */
package com.obdavex.member.ui.tags

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import app.image.load.ScaleType
import app.log2.Log2
import app.permission.helper.WorkHandler
import app.util.android.dpToPx
import com.obdavex.member.databinding.InterestItemSelectedViewBinding
import com.daltavia.core.common.bean.member.Tag

class InterestSelectedAdapter(private val context: Context?, private var tags: List<Tag>?) :
    RecyclerView.Adapter<InterestSelectedAdapter.ItemViewHolder>() {
    private val logTag = InterestSelectedAdapter::class.java.simpleName
    /**
     * Converted once per adapter; negated, it becomes the start margin of every item except the
     * first.
     */
    private val itemOverlap = 6.dpToPx()

    private var handler: WorkHandler? = WorkHandler(Looper.getMainLooper())

    fun release() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val tag = tags?.get(position)
        Log2.debug(logTag, "onBindViewHolder ::\ntag = $tag")
        holder.binding.apply {
            // Every item after the first is shifted left so the icons overlap
            (root.layoutParams as? RecyclerView.LayoutParams)?.marginStart =
                if (position == 0) 0 else -itemOverlap
            if (null == tag) {
                interestSelectedItemBase.visibility = View.GONE
            } else {
                ImageLoader.loadUrlInto(
                    iconView, tag.icon ?: "", cornerRadius = 8.dpToPx(), scaleType = ScaleType.CENTER_CROP
                )
                // Reset on every bind because holders are recycled, and a holder hidden for an
                // earlier item would otherwise stay hidden.
                interestSelectedItemBase.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = InterestItemSelectedViewBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are created.
        return tags?.size ?: 0
    }

    inner class ItemViewHolder(val binding: InterestItemSelectedViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
