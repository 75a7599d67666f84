package com.daltavia.base.network.legacy.bean

import com.daltavia.core.common.api.ResponseBaseBean

/**
 * The reply body under its older name, read by the unified calls.
 */
open class ResponseWrapper<T> : ResponseBaseBean<T>()
