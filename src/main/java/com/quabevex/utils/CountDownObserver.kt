/*
 * Adapts an androidx Observer to an Rx Consumer by forwarding each tick value to onChanged.
 */
package com.quabevex.utils

import androidx.lifecycle.Observer
import io.reactivex.functions.Consumer

class CountDownObserver(private val observer: Observer<Long>) : Consumer<Long> {
    override fun accept(it: Long) {
        observer.onChanged(it)
    }
}
