package com.quabevex.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A view of no size in the conversation layout that carries the vertical offset of the input area:
 * when the keyboard or a panel opens it is translated up, and the views added to it are moved by
 * the same amount. Added views are only tracked; they keep their place in the layout.
 */
class LayoutHelper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val views = LinkedHashSet<View>()

    fun addView(view: View?) {
        view?.let { views.add(it) }
    }

    /**
     * The removed view goes back to its place.
     */
    fun removeView(view: View?) {
        view?.let {
            views.remove(it)
            it.translationY = 0f
        }
    }

    /**
     * Moves every tracked view to the helper's current offset.
     */
    fun initData() {
        views.forEach { it.translationY = translationY }
    }

    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        initData()
    }
}
