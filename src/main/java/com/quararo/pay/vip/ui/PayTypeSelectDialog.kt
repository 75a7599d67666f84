/*
 * Lets the user pick a payment channel and reports the pick through the action callback. Each
 * channel tap invokes action and then dismisses the dialog. While its view exists the dialog is
 * subscribed on the EventBus, and a KickOutEvent with kickOut set closes it. onCreateView
 * registers the subscription and onDestroyView removes it, so registration follows the view's
 * lifetime, not the fragment's.
 */
package com.quararo.pay.vip.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quararo.pay.vip.databinding.PayTypeSelectDialogLayoutBinding
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.util.android.screenWidth
import app.common.event.EventBusUtils
import app.member.event.KickOutEvent
import org.greenrobot.eventbus.Subscribe

/**
 * action receives "weixin" or "alipay" for the chosen channel. It has a default, so the system can
 * make the dialog again after a rotation; the dialog that shows it then sets action again.
 */
class PayTypeSelectDialog(var action: (String) -> Unit = {}) : BaseDialogFragment(){

    // Non-null only between onCreateView and onDestroyView, so reading binding outside that window
    // throws.
    private var mBinding: PayTypeSelectDialogLayoutBinding? = null
    private val binding get() = mBinding!!

    private fun initView(){
        binding.ivClose.setOnClickListener {
           dismissAllowingStateLoss()
        }
        // NoDoubleClickListener drops a quick second tap, so action is not invoked twice for one
        // choice.
        binding.viewWxBg.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                action.invoke("weixin")
                dismissAllowingStateLoss()
            }
        })

        binding.viewAlipayBg.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                action.invoke("alipay")
                dismissAllowingStateLoss()
            }
        })
    }
    @Subscribe
    fun accountKitOutEvent(event: KickOutEvent) {
        if (event.kickOut) {
            //如果被了踢出,直接退出支付
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Unlike the guide dialog, this inflates a fresh binding on every call, so initView in
        // onViewCreated attaches listeners to the new views each time.
        mBinding = PayTypeSelectDialogLayoutBinding.inflate(inflater, container, false)
        // Registering here and unregistering in onDestroyView keeps the calls paired if the view
        // is recreated, which stops a second registration of the same subscriber.
        EventBusUtils.register(this)

        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusUtils.unregister(this)
        mBinding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dialog takes 80% of the screen width
        binding.root.layoutParams?.width = (screenWidth * 0.8).toInt()
        // The user can still close the dialog by back press or an outside tap, in which case
        // action is never invoked.
        isCancelable = true
        initView()
    }
}
