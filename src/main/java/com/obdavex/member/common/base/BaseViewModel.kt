/*
 * Base view model that exposes a loading flag as LiveData and offers overridable hooks, each
 * writing one debug line for a lifecycle stage reported by the hosting fragment.
 */
package com.obdavex.member.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.log2.Log2

open class BaseViewModel: ViewModel() {
    val loadingLiveData = MutableLiveData<Boolean>()

    open fun logOnCreate() {
        // javaClass.simpleName gives the concrete subclass, so entries from different view models
        // share TAG but stay distinguishable.
        Log2.debug(TAG, "onCreate():${javaClass.simpleName}")
    }

    open fun logOnDestroy() {
        Log2.debug(TAG, "onDestroy():${javaClass.simpleName}")
    }

    open fun logOnPause() {
        Log2.debug(TAG, "onPause():${javaClass.simpleName}")
    }

    open fun logOnResume() {
        Log2.debug(TAG, "onResume():${javaClass.simpleName}")
    }

    open fun logOnStart() {
        Log2.debug(TAG, "onStart():${javaClass.simpleName}")
    }

    open fun logOnStop() {
        Log2.debug(TAG, "onStop():${javaClass.simpleName}")
    }

    companion object {
        val TAG = "BaseViewModel"
    }
}
