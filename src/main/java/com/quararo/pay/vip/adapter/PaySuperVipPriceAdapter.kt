/*
 * Shows a list of Product price options in which the product whose default flag is true is drawn
 * as selected. The selection state lives on the shared Product objects, not in the adapter. A
 * click on an unselected row clears default on every product and sets it on the clicked one. It
 * then calls action with that product and its position and rebinds all rows. The style value
 * chooses which selected colors and background are used.
 */
package com.quararo.pay.vip.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.parse.isNullish
import com.quararo.pay.vip.R
import com.obdavex.business.pay.api.bean.Product
import com.quararo.pay.vip.databinding.PayBuyVipUnitPriceItemLayoutBinding
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

class PaySuperVipPriceAdapter(
    private val mContext: Context?,
    private var mList: List<Product>,
    // 外层区分 普通vip 和 超级vip 以显示不同的ui
    var style: Int,
    private val action: ((Product, Int) -> Unit)
) :
    RecyclerView.Adapter<PaySuperVipPriceAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = mList[position]
        val binding = holder.binding ?: return
        // Selection is read from item.default on every bind, so a row's look always follows the
        // shared list rather than anything left on a recycled holder.
        if (item.default) {
            applySelectedColors(binding.tvLength, binding.tvLengthUnit, binding.tvTotalPrice, binding.tvUnitPrice)
            if (style == 1) { // 1 代表超级vip
                binding.priceBg.setBackgroundResource(R.drawable.pay_unit_price_check_bg_shape)
            } else {
                binding.priceBg.setBackgroundResource(R.drawable.pay_unit_normal_vip_price_check_bg_shape)
            }
        } else {
            applyUnselectedColors(binding.tvLength, binding.tvLengthUnit, binding.tvTotalPrice, binding.tvUnitPrice)
            binding.priceBg.setBackgroundResource(R.drawable.pay_unit_price_uncheck_bg_shape)
        }

        val badge = item.data?.badge
        // The badge shows only on the selected row with a non-nullish badge, and every other case
        // sets it to GONE so a recycled holder cannot keep an earlier badge.
        if (item.default && !badge.isNullish()) {
            binding.tvSavePresent.visibility = View.VISIBLE
            binding.tvSavePresent.text = badge
            binding.tvSavePresent.setBackgroundResource(R.drawable.pay_get_normal_vip_bg_shape)
        } else {
            binding.tvSavePresent.visibility = View.GONE
        }
        binding.tvLength.text = item.extra.toString()
        binding.tvTotalPrice.text = "￥${item.price}"
        // The per-unit price line is filled from desc, while the total comes from price.
        binding.tvUnitPrice.text = "￥${item.desc}"
        binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Tapping the row that is already selected does nothing, so action fires only when
                // the choice changes.
                if (!item.default) {
                    mList.forEach {
                        it.default = false
                    }
                    mList[position].default = true
                    action(mList[position], position)
                    // A full rebind is needed because the previously selected row, at whatever
                    // position, must lose its colors, background and badge.
                    notifyDataSetChanged()
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = PayBuyVipUnitPriceItemLayoutBinding.inflate(
            LayoutInflater.from(mContext),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }


    /**
     * Every view passed in gets the same color: style 1 gives one color and any other value gives
     * the second.
     */
    private fun applySelectedColors(vararg textViews: TextView) {
        for (textView in textViews) {
            if (style == 1) { // 1 代表超级vip
                textView.setTextColor(Color.parseColor("#FFE9C664"))
            } else {
                textView.setTextColor(Color.parseColor("#FF6B78"))
            }
        }
    }

    /**
     * Unselected rows use one grey whatever the style.
     */
    private fun applyUnselectedColors(vararg textViews: TextView) {
        for (textView in textViews) {
            textView.setTextColor(Color.parseColor("#FF999999"))
        }
    }


    inner class ItemViewHolder(val binding: PayBuyVipUnitPriceItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
