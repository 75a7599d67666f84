/*
 * Completion and error callback for asset-based effects; both handlers are empty.
 */
package com.daltavia.core.uikit.view

class AssetsEffectCallback : UiKitSVGAImageView.EffectCallback {
    override fun onComplete(view: UiKitSVGAImageView) {

    }

    override fun onError() {

    }

}
