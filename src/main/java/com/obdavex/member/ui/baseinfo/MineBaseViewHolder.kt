/*
 * A generic holder that keeps a data binding and uses the binding's root as the item view.
 */
package com.obdavex.member.ui.baseinfo

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class MineBaseViewHolder<T: ViewDataBinding> (binding: T) : RecyclerView.ViewHolder(binding.root) {
    var binding: T? = binding
}
