package com.obdavex.live.api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The progress ring of the repeat-click layout (live_view_single_repeat_click); the layout and its
 * binding place it, nothing sets it.
 */
class CustomProgressBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
