package com.daltavia.core.uikit.view

/**
 * Callback for asset playback. Completion and errors are both ignored.
 */
class AssetsEffectCallback : UiKitSVGAImageView.EffectCallback {
    override fun onComplete2(view: UiKitSVGAImageView) {

    }

    override fun onError() {

    }

}
