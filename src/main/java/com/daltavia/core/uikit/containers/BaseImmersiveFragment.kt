/*
 * Screen fragment that turns immersive mode on in onCreate, after BaseFragment has attached its
 * delegate and theme wrapper.
 */
package com.daltavia.core.uikit.containers

import android.os.Bundle
import androidx.annotation.CallSuper
import app.uikit.UiKit

/**
 * Title：全面屏 Fragment
 */
abstract class BaseImmersiveFragment() : BaseFragment() {

    private val TAG = "BaseImmersiveFragment[${javaClass.simpleName}]"

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersive(true)
        UiKit.logger.v(TAG, "onCreate :: save theme")
    }
}
