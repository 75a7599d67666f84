package com.daltavia.core.common.utils.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * A presenter that follows the lifecycle of the screen it is added to.
 */
interface IBaseLifeCyclePresenter : DefaultLifecycleObserver
