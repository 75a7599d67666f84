/*
 * Draws a four-tab bar from layout_fu_beauty_tab and keeps one tab styled as selected. Each tab is
 * a LinearLayout whose first child is its label and whose second child is its indicator image.
 * setSelectState and setUnSelectState restyle those two children. A click on a tab that is not
 * current restyles all four tabs, records the tab's type and reports it to the listener set with
 * setOnFuTabViewListener. A click on the tab that is already current does nothing.
 */
package com.obdavex.live.makeup.beautypanel

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obdavex.feature.live.makeup.R
import com.obdavex.feature.live.makeup.databinding.LayoutFuBeautyTabBinding
import com.google.android.material.imageview.ShapeableImageView

class FuTabView : LinearLayout {

    /**
     * Tab ids that are stored in type and passed to onTabSelected.
     */
    companion object {
        const val FU_TAB_TYPE_SKIN = 0
        const val FU_TAB_TYPE_MAKEUP = 1
        const val FU_TAB_TYPE_STYLE = 2
        const val FU_TAB_TYPE_FILTER = 3
    }

    private var binding: LayoutFuBeautyTabBinding? = null

    /**
     * Id of the tab last chosen by a click. It starts at -1 even though the constructor styles the
     * skin tab as selected, so the first click on skin still passes the early return and fires
     * onTabSelected(0).
     */
    private var type = -1

    private var listener: OnTabSelectedListener? = null

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflates the layout into this view and binds to it. The state calls below need the
        // binding to be set first.
        binding = LayoutFuBeautyTabBinding.bind(View.inflate(context, R.layout.layout_fu_beauty_tab, this))
        setSelectState(binding?.skinLayout)
        setUnSelectState(binding?.makeupLayout)
        setUnSelectState(binding?.styleLayout)
        setUnSelectState(binding?.filterLayout)
        initListener()
    }

    private fun initListener() {
        binding?.skinLayout?.setOnClickListener {
            // The early return means a second click on the current tab neither restyles the tabs
            // nor notifies the listener.
            if (type == FU_TAB_TYPE_SKIN) {
                return@setOnClickListener
            }
            setSelectState(it as? LinearLayout)
            setUnSelectState(binding?.makeupLayout)

            setUnSelectState(binding?.styleLayout)

            setUnSelectState(binding?.filterLayout)
            type = FU_TAB_TYPE_SKIN
            listener?.onTabSelected(type)
        }
        binding?.makeupLayout?.setOnClickListener {
            if (type == FU_TAB_TYPE_MAKEUP) {
                return@setOnClickListener
            }
            setSelectState(it as? LinearLayout)
            setUnSelectState(binding?.skinLayout)

            setUnSelectState(binding?.filterLayout)

            setUnSelectState(binding?.styleLayout)
            type = FU_TAB_TYPE_MAKEUP
            listener?.onTabSelected(type)
        }
        binding?.styleLayout?.setOnClickListener {
            if (type == FU_TAB_TYPE_STYLE) {
                return@setOnClickListener
            }
            setSelectState(it as? LinearLayout)
            setUnSelectState(binding?.skinLayout)

            setUnSelectState(binding?.filterLayout)

            setUnSelectState(binding?.makeupLayout)
            type = FU_TAB_TYPE_STYLE
            listener?.onTabSelected(type)
        }
        binding?.filterLayout?.setOnClickListener {
            if (type == FU_TAB_TYPE_FILTER) {
                return@setOnClickListener
            }
            setSelectState(it as? LinearLayout)
            setUnSelectState(binding?.skinLayout)

            setUnSelectState(binding?.styleLayout)

            setUnSelectState(binding?.makeupLayout)
            type = FU_TAB_TYPE_FILTER
            listener?.onTabSelected(type)
        }
    }

    /**
     * Selected look: a white, bold 16sp label and a visible indicator. If a child is missing or is
     * of another type, the as? cast yields null and that child is left unchanged.
     */
    private fun setSelectState(tab: LinearLayout?) {
        val textView = tab?.getChildAt(0) as? TextView
        textView?.setTextColor(Color.WHITE)
        textView?.textSize = 16F
        textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        val shapeableImageView = tab?.getChildAt(1) as? ShapeableImageView
        shapeableImageView?.visibility = View.VISIBLE
    }

    private fun setUnSelectState(tab: LinearLayout?) {
        val textView = tab?.getChildAt(0) as? TextView
        textView?.setTextColor(Color.parseColor("#989898"))
        textView?.textSize = 14F
        textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        val shapeableImageView = tab?.getChildAt(1) as? ShapeableImageView
        // INVISIBLE keeps the indicator's space in the layout, unlike GONE.
        shapeableImageView?.visibility = View.INVISIBLE
    }

    interface OnTabSelectedListener {
        fun onTabSelected(tabId: Int)
    }

    /**
     * Only one listener is kept, and a later call replaces it. It is not told about the initial
     * skin styling done in the constructor.
     */
    fun setOnFuTabViewListener(listener: OnTabSelectedListener) {
        this.listener = listener
    }
}
