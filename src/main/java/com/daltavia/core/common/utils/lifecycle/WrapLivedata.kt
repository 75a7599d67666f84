package com.daltavia.core.common.utils.lifecycle

import androidx.lifecycle.MutableLiveData

/**
 * The view models' live data.
 */
open class WrapLivedata<T> : MutableLiveData<T>()
