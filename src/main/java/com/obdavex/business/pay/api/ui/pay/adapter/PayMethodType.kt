/*
 * Renders one payment-method row with its icon, name and a selected marker that follows the
 * method's default flag, and reports row taps to the listener. In the pay dialog, that listener
 * changes the flags and redraws, so the marker follows the tap.
 */
package com.obdavex.business.pay.api.ui.pay.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.common.uikit.view.recycler.item.ItemType
import com.obdavex.business.pay.api.R
import com.obdavex.business.pay.api.bean.PayMethod
import com.obdavex.business.pay.api.databinding.PayMethodItemBinding

class PayMethodType(data: PayMethod, listener: PayMethodSelectListener?) :
    ItemType<PayMethod, RecyclerView.ViewHolder>(data) {
    var binding: PayMethodItemBinding? = null
    var listener: PayMethodSelectListener? = null
    init {
        this.listener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.pay_method_item
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        // The binding is taken from the holder's itemView on every bind, so it always points at
        // the row currently being shown.
        binding = PayMethodItemBinding.bind(holder.itemView)
        // 支付渠道logo
        val resId = data?.icon
        // An icon is set only when the data carries a resource id.
        if (resId != null) {
            binding?.icon?.setImageResource(resId)
        }

        // 支付渠道描述
        binding?.name?.text = data?.name

        // 点击监听
        binding?.root?.setOnClickListener {
            listener?.onSelected(data)
        }

        // 是否选中
        if (data?.default == true) {
            binding?.selected?.visibility = View.VISIBLE
        } else {
            binding?.selected?.visibility = View.GONE
        }
    }

    interface PayMethodSelectListener {
        fun onSelected(payMethodSimple: PayMethod?)
    }
}
