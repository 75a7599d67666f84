/*
 * A list footer item that binds the coin footer layout and forwards any tap on its root view to
 * the click callback given by the caller.
 */
package com.obdavex.business.pay.api.ui.coin.adapter

import androidx.recyclerview.widget.RecyclerView
import com.platform.core.widget.list.adapter.item.BaseItem
import com.obdavex.business.pay.api.R
import com.obdavex.business.pay.api.databinding.PayCoinFooterBinding

class BuyCoinFooter(id: String? = "", private val clickAction: () -> Unit) : BaseItem<String, RecyclerView.ViewHolder>(id) {

  private var binding: PayCoinFooterBinding? = null

  override fun layoutId(): Int {
    return R.layout.pay_coin_footer
  }

  override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    // The binding is reset to whichever item view the holder supplies on each bind.
    binding = PayCoinFooterBinding.bind(viewHolder.itemView)
    binding?.root?.setOnClickListener{
      clickAction()
    }
  }
}
