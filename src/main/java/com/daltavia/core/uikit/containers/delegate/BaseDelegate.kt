package com.daltavia.core.uikit.containers.delegate

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Holds a container page's tracking name and switches, and routes the back key to the page's back
 * listener while one is set.
 */
class BaseDelegate {

    var name: String? = null

    var isAutoTrackExpose: Boolean = true

    var isAutoTrackExposeDuration: Boolean = true

    private var onBack: (() -> Unit)? = null

    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            onBack?.invoke()
        }
    }

    /**
     * The back callback lives as long as the fragment and is enabled once a listener is set.
     */
    fun attach(fragment: Fragment) {
        fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment, backCallback)
    }

    fun setOnBackListener(callback: () -> Unit) {
        onBack = callback
        backCallback.isEnabled = true
    }
}
