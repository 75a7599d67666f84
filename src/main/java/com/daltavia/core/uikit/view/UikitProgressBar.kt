/*
 * Plain ProgressBar subclass that adds nothing, passing the context and optional attributes
 * straight to the base constructor.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class UikitProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ProgressBar(
        context,
        attrs
    )
