package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The area a list page shows in place of its list while it has nothing to show; the page fills it
 * and toggles its visibility.
 */
class UiKitPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
