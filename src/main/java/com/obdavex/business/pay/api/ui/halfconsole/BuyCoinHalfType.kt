/*
 * Binds one grid cell with a span of 1 for a single purchasable Product: price, styled title,
 * optional badge and selection colours. The selected look is taken only from product.default. A
 * tap just hands the product to the listener, so the highlight moves only if the listener changes
 * the defaults and the list is rebound. isFirst only switches the badge background drawable.
 */
package com.obdavex.business.pay.api.ui.halfconsole

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.parse.isNullish
import app.core.common.uikit.view.recycler.item.ItemType
import app.pricing.text.PriceTextFormatter
import com.obdavex.business.pay.api.R
import com.obdavex.business.pay.api.bean.Product
import com.obdavex.business.pay.api.databinding.PayHalfConsoleItemBinding
import com.obdavex.business.pay.api.ui.coin.adapter.BuyCoinType
import com.obdavex.business.pay.api.utils.TextItem

/**
 *  半屏展示，充值类型布局
 */
class BuyCoinHalfType(
    var isFirst: Boolean,
    private val product: Product,
    private var listener: BuyCoinType.ItemSelectListener?
) : ItemType<Product, RecyclerView.ViewHolder>(product) {


    /**
     * Reassigned on every bind, so it points at the views of the holder bound most recently.
     */
    var binding: PayHalfConsoleItemBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.pay_half_console_item
    }

    override fun getSpanSize(): Int {
        return 1
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        binding = PayHalfConsoleItemBinding.bind(holder.itemView)
        // Concatenation turns a null price into the text "null" after the escaped symbol.
        binding?.productPrice?.text = "\uffe5" + product?.price
        binding?.productCoinCount?.apply {
            // toString likewise renders a missing title as "null" rather than leaving the view
            // blank.
            PriceTextFormatter.setStyledText(this, TextItem(product?.data?.title.toString()))
        }
        // The badge is hidden whenever isNullish reports it; otherwise its text is shown.
        if (product?.data?.badge.isNullish()) {
            binding?.icDesc?.visibility = View.GONE
        } else {
            binding?.icDesc?.visibility = View.VISIBLE
            binding?.icDesc?.text = product?.data?.badge.toString()
            if (isFirst) {
                binding?.icDesc?.setBackgroundResource(R.drawable.pay_half_panel_item_ic_first)
            } else {
                binding?.icDesc?.setBackgroundResource(R.drawable.pay_half_panel_item_ic_normal)
            }
        }

        // Reports the product only; this item does not change its own selected state.
        binding?.root?.setOnClickListener {
            listener?.onItemSelected(product)

        }


        // A null default compares unequal to true, so such a product is drawn as unselected.
        if (product?.default == true) {

            binding?.bg?.isSelected = true

            val colorCoinRed =
                binding?.productCoinCount?.context?.let { ContextCompat.getColor(it, R.color.color_coin_red) }

            if (colorCoinRed != null) {
                binding?.productCoinCount?.setTextColor(colorCoinRed)
                binding?.productPrice?.setTextColor(colorCoinRed)
            }
        } else {

            binding?.bg?.isSelected = false
            val colorCoinBlack =
                binding?.productCoinCount?.context?.let { ContextCompat.getColor(it, R.color.color_coin_black) }
            val colorPriceBlack =
                binding?.productCoinCount?.context?.let { ContextCompat.getColor(it, R.color.color_price_black) }

            // Both colours must resolve before either is applied; this branch resets views reused
            // from a selected cell that were left red.
            if (colorCoinBlack != null)
                if (colorPriceBlack != null) {
                    binding?.productCoinCount?.setTextColor(colorCoinBlack)
                    binding?.productPrice?.setTextColor(colorPriceBlack)
                }
        }

    }
}
