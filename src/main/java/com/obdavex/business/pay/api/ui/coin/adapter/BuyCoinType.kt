/*
 * A list item for one rechargeable product that shows its extra as the name, its price with a yuan
 * sign, and its desc only when desc is not nullish. Tapping the row sends a sensor click tagged
 * with a coin count taken from extra, then passes the product to the select listener.
 */
package com.obdavex.business.pay.api.ui.coin.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.platform.core.widget.list.adapter.item.BaseItem
import app.util.parse.isNullish
import app.permission.helper.TextUtil
import com.obdavex.business.pay.api.R
import com.obdavex.business.pay.api.bean.Product
import com.obdavex.business.pay.api.databinding.BuyCoinItemBinding
import com.obdavex.member.common.sensors.listener.SensorAppClickListener
import pay.api.PayApi

/**
 * 充值项Item
 */
class BuyCoinType(product: Product?, private var listener: ItemSelectListener?) : BaseItem<Product, RecyclerView.ViewHolder>(product) {

  private var binding: BuyCoinItemBinding? = null

  interface ItemSelectListener {
    fun onItemSelected(item: Product?)
  }

  override fun layoutId(): Int = R.layout.buy_coin_item

  /**
   * Product rows always report view type 1.
   */
  override fun viewType() = 1

  override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    binding = BuyCoinItemBinding.bind(viewHolder.itemView)
    binding?.nameText?.text = "${item()?.extra}"
    binding?.priceText?.text = "￥${item()?.price}"
    if (item()?.desc.isNullish()) {
      binding?.descText?.visibility = View.GONE
    } else {
      binding?.descText?.visibility = View.VISIBLE
      binding?.descText?.text = "${item()?.desc}"
    }
    // This count is used only in the debug log and in the sensor tag, which takes the form
    // "60_coin" when the count is 60.
    val coinCount = TextUtil.parseDigitsToInt(item()?.extra, false)
    PayApi.payModule.debug("BuyCoinType", "coinCount = $coinCount")
    binding?.root?.setOnClickListener(object : SensorAppClickListener(title = "recharge_page", ele_content = "${coinCount}_coin") {
      // item() is read when the row is tapped, not captured at bind time.
      override fun click(view: View?) {
        listener?.onItemSelected(item())
      }
    })
  }
}
