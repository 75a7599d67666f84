/*
 * Completion and error callback for path-based effects; both handlers are empty.
 */
package com.daltavia.core.uikit.view

class PathEffectCallback : UiKitSVGAImageView.EffectCallback {
    override fun onComplete(view: UiKitSVGAImageView) {

    }

    override fun onError() {

    }


}
