/*
 * Shows a dialog that invites the user to buy a membership. Buy closes the dialog and routes to
 * "/pay/vip_center"; close only dismisses it. The view binding is inflated once per dialog
 * instance, kept across view recreation and cleared only in onDestroy.
 */
package com.quararo.pay.vip.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quararo.pay.vip.databinding.PayDialogGuideBugVipBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.router.Router

class PayGuideBuyVipDialog : BaseDialogFragment() {
    private var _binding: PayDialogGuideBugVipBinding? = null
    private val binding get() = _binding!!
    private fun initView() {
        binding.buttonBuy.setOnClickListener {
            dismissAllowingStateLoss()
            Router.navigate2("/pay/vip_center")
        }
        binding.imageClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating only when no binding exists means a recreated view reuses the same root, so
        // initView attaches the click listeners just once.
        if (_binding == null){
            _binding = PayDialogGuideBugVipBinding.inflate(inflater,container,false)
            initView()
        }
        return _binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
