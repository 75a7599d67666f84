/*
 * A LifecycleOwner backed by its own LifecycleRegistry, which is created with this owner and
 * returned from getLifecycle.
 */
package com.daltavia.core.rtc.capture.camera.Lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class CustomLifecycle : LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    override fun getLifecycle(): Lifecycle {
        return registry
    }

}
