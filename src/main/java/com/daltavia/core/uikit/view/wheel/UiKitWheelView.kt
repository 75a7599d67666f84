package com.daltavia.core.uikit.view.wheel

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * 滚轮选择器：显示一列文字，滚动选中其中一项
 */
class UiKitWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    private var wheelChangedListener: ((wheel: UiKitWheelView, oldIndex: Int, newIndex: Int) -> Unit)? = null

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        setOnValueChangedListener { _, oldVal, newVal -> wheelChangedListener?.invoke(this, oldVal, newVal) }
    }

    fun setEntries(entries: List<String>) {
        // The labels are cleared first: NumberPicker checks them against the range on each change.
        displayedValues = null
        minValue = 0
        maxValue = (entries.size - 1).coerceAtLeast(0)
        displayedValues = if (entries.isEmpty()) null else entries.toTypedArray()
        wrapSelectorWheel = false
    }

    fun setOnWheelChangedListener(listener: (wheel: UiKitWheelView, oldIndex: Int, newIndex: Int) -> Unit) {
        wheelChangedListener = listener
    }

    /**
     * Selects the entry at index; one outside the entries leaves the selection as it is.
     */
    fun setCurrentIndex(index: Int, animate: Boolean) {
        if (index in minValue..maxValue) value = index
    }
}
