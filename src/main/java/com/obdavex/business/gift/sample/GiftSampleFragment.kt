/*
 * Sample screen with a button that opens the gift panel. The first tap builds the controller from
 * the conversationEdit text and childFragmentManager. Every tap then shows the panel for a Member
 * whose id is the targetEdit text.
 */
package com.obdavex.business.gift.sample

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.gift.panel.GiftPanelController
import app.gift.panel.state.PanelReferrerHolder
import gift.panel.model.AppBrand
import com.obdavex.business.gift.sample.databinding.GiftSampleFragmentBinding
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.uikit.containers.BaseFragment

class GiftSampleFragment : BaseFragment() {


    private var binding: GiftSampleFragmentBinding? = null

    private fun initGift() {
        binding?.showPanelButton?.setOnClickListener {
            // The controller is built only once, so the referrer comes from the first tap; later
            // edits to conversationEdit are ignored.
            if (controller == null) {
                controller =
                    GiftPanelController(
                        PanelReferrerHolder().apply { referrer = binding?.conversationEdit?.text?.toString() },
                        childFragmentManager
                    )
            }
            controller?.presenter?.showGiftPanel(

                member = Member().also { it.id = binding?.targetEdit?.text.toString() },
                brand = AppBrand.DALTAVIA
            )
        }
    }

    private var controller: GiftPanelController? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        // The binding is kept when the view is recreated, so inflation and click-listener setup
        // run only the first time.
        if (binding == null) {
            binding = GiftSampleFragmentBinding.inflate(layoutInflater, container, false)
            initGift()
        }
        return binding?.root
    }
}
