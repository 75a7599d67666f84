/*
 * Shows a dialog anchored to the bottom of the screen that holds one wheel of items, and hands the
 * chosen item to action on confirm. The constructor reads the item at selectPosition as the
 * initial choice. onCreate inflates the layout, then styles the window, fills the wheel and wires
 * the buttons. Scrolling the wheel overwrites mSelectData, and confirm passes the last item it
 * holds, then dismisses the dialog.
 */
package com.obdavex.member.common.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import common.ui.DialogHelper
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.interfaces.IPickerViewData
import com.contrarywind.view.WheelView
import com.obdavex.member.common.R

/**
 * 单列滚轮选择
 */

class SinglePickerViewDialog<out T : IPickerViewData>(val mContext: Context,
                                        private var mDataLists: ArrayList<T>?,
                                        private val selectPosition: Int = 0,
                                        private val action: (T) -> Unit) : AlertDialog(mContext) {
    private var mIsLoop: Boolean = false
    /**
     * Initial choice, so confirm works without any scroll. selectPosition must index into a
     * non-null list, and a null list leaves this null.
     */
    private var mSelectData: T? = mDataLists?.get(selectPosition)
    private var mWheelHeightOrPercent: Double = 0.0
    private var mWheelWidthOrPercent: Double = 1.0
    private var mShowItemCount = 7
    private var mDividerType: WheelView.DividerType = WheelView.DividerType.FILL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, since every later step looks up its views with
        // findViewById.
        setContentView(R.layout.dialog_single_pickerview)
        initView()
    }

    private fun initView() {
        setDialogStyle()
        setWheelView()
        setOnClickContent()
    }

    private fun setDialogStyle() {
        val window: Window? = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
        }
        val dialogWindow = window
        dialogWindow?.setWindowAnimations(R.style.bottom_in_out_dialog_anim)
        DialogHelper.setDialogSize(this, mWheelWidthOrPercent, mWheelHeightOrPercent, R.drawable.mine_dialog_shape)
    }

    @Suppress("UNCHECKED_CAST")
    private fun setOnClickContent() {
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
            action(mSelectData as T)
            dismiss()
        }
    }

    private fun setWheelView() {
        // A null or empty list returns here and leaves the wheel without an adapter.
        val list: MutableList<T> = mDataLists ?: return
        if (list.isNullOrEmpty()) {
            return
        }

        // 设置滚轮
        findViewById<WheelView>(R.id.wheelView)?.adapter = ArrayWheelAdapter(list)
        findViewById<WheelView>(R.id.wheelView)?.setCyclic(mIsLoop)
        findViewById<WheelView>(R.id.wheelView)?.setItemsVisibleCount(mShowItemCount)
        findViewById<WheelView>(R.id.wheelView)?.setDividerType(mDividerType)
        findViewById<WheelView>(R.id.wheelView)?.setVisibility(View.VISIBLE)
        // Each selection replaces mSelectData with the item at the wheel's index, taken from the
        // same list the adapter shows.
        findViewById<WheelView>(R.id.wheelView)?.setOnItemSelectedListener {
            index -> mSelectData = mDataLists!![index]
        }
        // Starts the wheel on the same item that mSelectData was initialised with.
        findViewById<WheelView>(R.id.wheelView)?.setCurrentItem(selectPosition)

    }
}
