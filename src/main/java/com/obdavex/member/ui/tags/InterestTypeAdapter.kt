/*
 * Shows tag types as a single-choice list of icons with names, where the first item also shows its
 * left block and the last item its right block. Selection is kept in two places: the adapter's
 * remembered binding and position, and each Tag's isChecked flag. updateItem keeps the two in
 * step. Clicking an item that is not already selected clears the old one, marks the new one and
 * passes its position to action. Binding a tag that is already flagged isChecked takes over the
 * selection without calling action.
 */
package com.obdavex.member.ui.tags

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import com.obdavex.member.R
import com.obdavex.member.databinding.InterestItemTypeViewBinding
import com.daltavia.core.common.bean.member.Tag

class InterestTypeAdapter(private val context: Context?, private val tags: List<Tag>?, private val action: (position: Int) -> Unit) :
    RecyclerView.Adapter<InterestTypeAdapter.ItemViewHolder>() {
    private var binding: InterestItemTypeViewBinding? = null
    /**
     * -1 means nothing is selected; updateItem's range check then leaves every Tag untouched.
     */
    private var selectedPosition = -1

    override fun getItemCount(): Int {
        return tags?.size ?: 0
    }

    /**
     * With a null binding only the Tag flag changes, so a selection that has scrolled off screen
     * is still cleared in the data. A selected item tints its icon white; otherwise the icon is
     * green.
     */
    private fun updateItem(binding: InterestItemTypeViewBinding?, position: Int, isChecked: Boolean) {
        binding?.apply {
            interestTypeItemBase.isSelected = isChecked
            context?.let {
                iconView.setColorFilter(ContextCompat.getColor(it, if (isChecked) R.color.interest_white else R.color.interest_green))
            }
            interestTypeNameTv.isSelected = isChecked
        }
        if (position in 0 until (tags?.size ?: 0)) {
            tags?.get(position)?.isChecked = isChecked
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val tag = tags?.get(position)
        val binding = holder.binding
        // this.binding is the holder that shows the selected item: a recycled holder that now
        // shows another item no longer counts as selected.
        if (position == selectedPosition) {
            this.binding = binding
        } else if (this.binding == binding) {
            this.binding = null
        }
        binding.interestTypeItemLeftBlock.visibility = if (position == 0) View.VISIBLE else View.GONE
        binding.interestTypeItemRightBlock.visibility = if (position == tags?.lastIndex) View.VISIBLE else View.GONE
        binding.interestTypeItemBase.setOnClickListener {
            if (this.binding != binding) {
                // Example: item 2 is selected and the user taps item 5. Item 2's view and Tag are
                // cleared, item 5 is marked, selectedPosition becomes 5 and action(5) runs.
                updateItem(this.binding, selectedPosition, false)
                updateItem(binding, position, true)
                this.binding = binding
                selectedPosition = position
                action(position)
            }
        }
        if (null == tag) {
            updateItem(binding, position, false)
            binding.interestTypeItemBase.visibility = View.GONE
        } else {
            ImageLoader.loadUrlInto(binding.iconView, tag.icon ?: "")
            binding.interestTypeNameTv.text = tag.name ?: ""

            updateItem(binding, position, tag.isChecked)
            // If tags 0 and 3 both arrive checked, binding 3 clears tag 0 and takes the selection,
            // so only one flag stays set.
            if (tag.isChecked && this.binding != binding) {
                updateItem(this.binding, selectedPosition, false)
                this.binding = binding
                selectedPosition = position
            }
            binding.interestTypeItemBase.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = InterestItemTypeViewBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(val binding: InterestItemTypeViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
