/*
 * Touch listener that passes touches to a GestureDetector which uses this same object as its
 * gesture listener. On a double tap it calls the callback with tabTag and posts a TabTagEvent.
 */
package com.quabevex.conversation.listener

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.common.event.EventBusUtils
import app.msg.event.TabTagEvent

/**
 * 双击时回调当前tab并发送事件
 */
class DoubleClickConversationUITouchListener (var tabTag: String, val callback: ((String) -> Unit)? = null)  : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {

    private var helper: GestureDetector? = null

    override fun onDoubleTap(e: MotionEvent?) : Boolean {
        callback?.invoke(tabTag)
        EventBusUtils.post(TabTagEvent(tabTag))
        return true
    }


    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (helper == null) {
            // Created on the first touch because the view's context is only available from
            // onTouch.
            helper = GestureDetector(v?.context, this)
        }
        helper?.onTouchEvent(event)
        // Returning false leaves the touch unconsumed, so the view still gets its normal clicks
        // and scrolling.
        return false
    }



}
