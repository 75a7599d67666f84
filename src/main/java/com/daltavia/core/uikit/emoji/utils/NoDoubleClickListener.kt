/*
 * Click listener that passes a click to onNoDoubleClick only when more than the delay has passed
 * since the last accepted click. The delay is 1000 ms if the argument is left out. A click inside
 * that window is dropped, and toastDesc is shown as a toast if it is non-empty. Every click is
 * then reported to the analytics tracker.
 */
package com.daltavia.core.uikit.emoji.utils

import android.text.TextUtils
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import common.ui.ToastUtils

/**
 * @description 添加防止快速点击的监听
 */
abstract class NoDoubleClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0
    private var MIN_CLICK_DELAY_TIME: Long = 0
    private var toastDesc: String? = null

    constructor(l: Long? = 1000) {
        // A null argument leaves the delay at 0, so only clicks in the same millisecond are
        // dropped.
        l?.run { MIN_CLICK_DELAY_TIME = this }
    }

    constructor(l: Long? = 1000, toastDesc: String?) {
        l?.run { MIN_CLICK_DELAY_TIME = this }
        this.toastDesc = toastDesc
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            onNoDoubleClick(v)
        }else if(!TextUtils.isEmpty(toastDesc)){
            ToastUtils.show(toastDesc)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


    abstract fun onNoDoubleClick(v: View?)

}
