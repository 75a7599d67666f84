/*
 * Shows a centered dialog that cannot be dismissed by back press or an outside tap, and offers
 * three ways out: recharge, gain coins, or close. It logs an exposure event once in onCreate. It
 * logs a click event for the recharge and gain-coin buttons, with the same position and type keys
 * but a different button content. The binding is created in onCreateView and sized in
 * onViewCreated to 80% of the screen width, and onDestroyView drops it. The recharge button routes
 * to the coin shop, the gain-coin button opens a configured web page, and the close button posts a
 * MemberBase event.
 */
package com.obdavex.business.pay.api.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.android.screenWidth
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import app.common.event.EventBusUtils
import app.router.Router
import feature.config.ConfigManager
import app.member.tag.MemberBase
import com.obdavex.business.pay.api.databinding.PayNoCoinDialogBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

class NoCoinDialog : BaseDialogFragment() {

    private var mContext: Context? = null
    /**
     * Inflated only while null and cleared in onDestroyView; all uses are null-safe, so a click
     * arriving after the view is gone does nothing.
     */
    private var mBinding: PayNoCoinDialogBinding? = null

    private fun initListener() {

        // Navigates first and then dismisses, then logs the click with button content "pay_now".
        mBinding?.rechargeButton?.setOnClickListener {
            Router.navigate2("/pay/buy_coin")
            dismiss()

            val trackEvent = TrackEvent("common_popup_click").apply {
                put("common_popup_position", "center")
                put("common_popup_type", "pay_hint_pop")
                put("common_popup_button_content", "pay_now")
            }
            Analytics.findService(SensorsTracker::class.java)?.track(trackEvent)
        }
        // Here the order is dismiss, log "gain_coin", then open the webview with the URL read from
        // config at click time.
        mBinding?.gotCoin?.setOnClickListener {
            dismiss()

            val trackEvent = TrackEvent("common_popup_click").apply {
                put("common_popup_position", "center")
                put("common_popup_type", "pay_hint_pop")
                put("common_popup_button_content", "gain_coin")
            }
            Analytics.findService(SensorsTracker::class.java)?.track(trackEvent)

            Router.navigateWithParams("/webview",
                "url" to ConfigManager.getConstantConfig().memberSetConstant.getGoldH5)
        }

        // Close posts MemberBase before dismissing and logs no click event.
        mBinding?.closeIcon?.setOnClickListener {
            EventBusUtils.post(MemberBase())
            dismiss()
        }
    }

    private fun initTheme() {
        // For example, a 1080 px screen gives 864.0, and toInt truncates it to 864; if the root
        // has no layout params, the safe call leaves the width unset.
        val dialogWidth = screenWidth * 0.8
        mBinding?.root?.layoutParams?.width = dialogWidth.toInt()
    }

    private fun initView() {
        initListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity

        // Fired per fragment creation, before any view exists, so it counts showings rather than
        // view rebuilds.
        val trackEvent = TrackEvent("common_popup_expose").apply {
            put("common_popup_position", "center")
            put("common_popup_type", "pay_hint_pop")
        }
        Analytics.findService(SensorsTracker::class.java)?.track(trackEvent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = PayNoCoinDialogBinding.inflate(inflater, container, false)
        }
        Router.inject(this)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With this off, only the three buttons can close the dialog.
        isCancelable = false
        initTheme()
        initView()
    }
}
