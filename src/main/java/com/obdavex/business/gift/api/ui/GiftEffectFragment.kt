/*
 * Plays gift effects inside a fragment whose view is a bare FrameLayout holding two full-size
 * containers. Each show call is passed straight to a presenter that was given this fragment as its
 * host, and the host exposes both containers. The containers exist only between onCreateView and
 * onDestroyView, so they read null outside that span.
 */
package com.obdavex.business.gift.api.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.gift.core.effect.GiftEffectHost
import app.gift.core.effect.GiftEffectPresenter
import app.gift.effect.factory.GiftEffectFactory
import com.daltavia.core.common.bean.gift.GiftSend

/**
 * The layer that plays gift effects over a screen: one effect at a time in effectContainer, the
 * rose sidebar in roseEffectContainer.
 */
internal class GiftEffectFragment : Fragment(), GiftEffectHost {

    private val presenter = GiftEffectPresenter(this, GiftEffectFactory)

    override val fragment: Fragment
        get() = this

    override var effectContainer: FrameLayout? = null
        private set

    override var roseEffectContainer: FrameLayout? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        effectContainer = FrameLayout(inflater.context).also { root.addView(it, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) }
        // Added second, so where the two containers overlap this one is drawn above
        // effectContainer.
        roseEffectContainer = FrameLayout(inflater.context).also { root.addView(it, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) }
        return root
    }

    override fun <T : GiftSend> show(data: T?) {
        presenter.show(data)
    }

    override fun onDestroyView() {
        // The presenter is cleared while the containers are still set; after this they stay null
        // until the next onCreateView.
        presenter.clear()
        effectContainer = null
        roseEffectContainer = null
        super.onDestroyView()
    }
}
