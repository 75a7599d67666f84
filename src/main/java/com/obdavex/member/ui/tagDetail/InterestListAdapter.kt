/*
 * Shows a list of tags in a RecyclerView, one cell per tag, with a rounded icon, a name and a
 * selection overlay. The adapter keeps the list it is given by reference and reads it on every
 * bind, so items the owner adds appear after the owner calls a notify method. Tapping a cell flips
 * the tag's selected and isNewSelected flags on the Tag object itself, redraws only that cell's
 * overlay, and then passes the tag to the action callback.
 */
package com.obdavex.member.ui.tagDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.member.databinding.InterestItemListViewBinding
import com.daltavia.core.common.bean.member.Tag
import app.util.android.dpToPx
import app.image.load.ScaleType
import app.image.load.ImageLoader
import app.log2.Log2

class InterestListAdapter(
    private val mContext: Context?,
    private var tags: List<Tag>?,
    private val action: (tag: Tag?) -> Unit
) : RecyclerView.Adapter<InterestListAdapter.ItemViewHolder>() {

    private val TAG: String = InterestListAdapter::class.java.simpleName


    /**
     * The overlay is shown only when selected is exactly true, so a null tag or a null flag hides
     * it.
     */
    private fun InterestItemListViewBinding.bindSelection(tag: Tag?) {
        Log2.info(TAG, "notifyViewWithSelected ::\tag = $tag")
        selectedLayout?.visibility = if (tag?.selected == true) View.VISIBLE else View.GONE
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val tag = tags?.get(position)
        holder.binding.apply {
            // A null entry keeps its cell but hides the item base.
            if (tag == null) {
                bindSelection(tag)
                interestListItemBase.visibility = View.GONE
            } else {
                ImageLoader.loadUrlInto(iconView,
                    tag.icon ?: "",
                    scaleType = ScaleType.CENTER_CROP,
                    cornerRadius = dpToPx(8)
                )
                interestListItemNameTv.text = tag.name ?: ""
                bindSelection(tag)
                interestListItemBase.visibility = View.VISIBLE
            }
            // The listener is set for null entries as well; for them the flags are not touched and
            // action receives null.
            interestListItemBase.setOnClickListener {
                // A true flag becomes false, and false or null becomes true; because the shared
                // Tag is changed in place, the owner's list holds the new state without a notify
                // call.
                tag?.selected = tag?.selected == false
                tag?.isNewSelected = tag?.isNewSelected == false
                bindSelection(tag)
                action(tag)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            InterestItemListViewBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount() = tags?.size ?: 0

    inner class ItemViewHolder(val binding: InterestItemListViewBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
}
