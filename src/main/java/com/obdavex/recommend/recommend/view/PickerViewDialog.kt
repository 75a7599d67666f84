/*
 * A bottom-anchored picker dialog that shows up to three scrolling wheels, one per non-empty
 * string list, and reports what the user picked. The caller sets data, initial selections,
 * listeners and layout options on the fields, then shows the dialog. onCreate reads those fields
 * once to size the window, fill the wheels and wire the buttons. Scroll events go to the one-,
 * two- or three-wheel listener. Confirm packs each wheel's position and text into ItemSelectedData
 * objects. A "not select" entry appended to wheel one hides wheels two and three when chosen.
 */
package com.obdavex.recommend.recommend.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import com.obdavex.recommend.R
import com.obdavex.member.data.bean.ItemSelectedData

class PickerViewDialog(val mContext: Context) : AlertDialog(mContext) {
    private var mOneLists: ArrayList<String>? = null
    private var mTwoLists: ArrayList<String>? = null
    /**
     * Starts as an empty list, so wheel three stays unconfigured unless the three-list setData
     * replaces it; lists one and two start null and are skipped the same way.
     */
    private var mThreeLists: ArrayList<String>? = ArrayList()

    private var mIsLoop: Boolean = false
    /**
     * When true, each setData overload appends the not-select text as the last entry of list one.
     */
    private var mIsAddNotSelect: Boolean = true
    /**
     * When null or empty, the appended entry and the hide check both fall back to
     * mDefaultNotSelectText.
     */
    private var mNotSelectText: String? = null

    /**
     * Returns the custom text if it is non-null, even when empty. The wheel code treats an empty
     * string as unset and uses the default instead.
     */
    fun getNotSelectText(): String {
        return mNotSelectText ?: mDefaultNotSelectText
    }

    fun setNotSelectText(notSelectText: String?) {
        mNotSelectText = notSelectText
    }

    /**
     * Both values are read by setDialogTheme. Values in 0..1 are a fraction of the screen and
     * values above 1 are pixels. The height default of 0.0 leaves the window height untouched, and
     * the width default of 1.0 gives full screen width.
     */
    private var mWheelHeightOrPercent: Double = 0.0
    private var mWheelWidthOrPercent: Double = 1.0
    /**
     * Passed to setItemsVisibleCount on every configured wheel.
     */
    private var mShowItemCount: Int = 7 // 默认显示数量
    private var mDividerType: WheelView.DividerType = WheelView.DividerType.FILL

    /**
     * Texts to preselect when the wheels are built. Confirm also writes the chosen texts back
     * here.
     */
    private var mOneSelectData: String? = null
    private var mTwoSelectData: String? = null
    private var mThreeSelectData: String? = null

    /**
     * 三个对象的监听
     */
    private var mSelectedItemListener: SelectedItemListener? = null

    /**
     * Called once on confirm with one object per wheel. An empty or unset wheel yields an
     * ItemSelectedData that was constructed but never filled.
     */
    interface SelectedItemListener {
        fun onItemsSelected(one: ItemSelectedData, two: ItemSelectedData, three: ItemSelectedData)
    }

    /**
     * 一个对象的监听
     */
    private var mOneSelectListener: OneSelectListener? = null

    interface OneSelectListener {
        fun onOneItemSelected(item: String?, position: Int)
    }

    /**
     * 二个对象的监听
     */
    private var mTwoSelectListener: TwoSelectListener? = null

    /**
     * Single-wheel callbacks come from scrolling. Wheel one reports only when the not-select entry
     * is not chosen.
     */
    interface TwoSelectListener {
        fun onOneItemSelected(item: String?, position: Int)
        fun onTwoItemSelected(item: String?, position: Int)
    }

    /**
     * 三个对象的监听
     */
    private var mThreeSelectListener: ThreeSelectListener? = null

    interface ThreeSelectListener {
        fun onOneItemSelected(item: String?, position: Int)
        fun onTwoItemSelected(item: String?, position: Int)
        fun onThreeItemSelected(item: String?, position: Int)
    }

    private var mClickCallbackListener: ClickCallbackListener? = null

    /**
     * 取消、确定 的监听
     */
    interface ClickCallbackListener {
        fun onCancel()
        fun onConfirm()
    }

    /**
     * All wheel setup happens here, on the first show. Data, selections and options must therefore
     * be set before show() to take effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pickerview)
        initView()
    }

    private val mDefaultNotSelectText = "不选"
    /**
     * 初始化View
     */
    private fun initView() {
        // The order matters: the window is sized first, the wheels are filled next, and the
        // buttons are wired last, because the confirm handler reads the wheels.
        setDialogStyle()
        setWheelView()
        setOnClickContent()
    }

    private fun setDialogStyle() {
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_in_out_dialog_anim)
        setDialogTheme(
            this,
            mWheelWidthOrPercent,
            mWheelHeightOrPercent,
            R.drawable.daltavia_shape_share_bottom_dialog
        )
    }

    /**
     * 设置dialog的样式
     * @param dialog 要执行的dialog
     * @param wPercent 宽比例，范围为 ： 0~1，如果大于1，则是定好的宽度
     * @param hPercent 高比例，范围为 ： 0~1，如果大于1，则是定好的高度
     */
    private fun setDialogTheme(dialog: Dialog, wPercent: Double, hPercent: Double, LayoutId: Int) {
        // hPercent 0.5 on a 1920-pixel-tall screen gives 1920 * 0.5 = 960 px. hPercent 600.0 gives
        // exactly 600 px. 0.0 or below leaves the window's own height.
        val context = dialog.context
        val metrics = context.resources.displayMetrics
        // 获取窗口对象及参数对象
        val dialogWindow = dialog.window
        val lp = dialogWindow!!.attributes
        // 设置对话框的高宽
        if (hPercent > 0.0) {
            // The value 1.0 itself falls into the fraction branch, so it means the full screen
            // size, not 1 pixel.
            if (hPercent > 1) {
                lp.height = hPercent.toInt()
            } else {
                lp.height = (metrics.heightPixels * hPercent).toInt()
            }
        }
        if (wPercent > 0.0) {
            if (wPercent > 1) {
                lp.width = wPercent.toInt()
            } else {
                lp.width = (metrics.widthPixels * wPercent).toInt()
            }
        }
        dialogWindow.attributes = lp
        // A non-positive resource id skips the background, keeping the window's existing drawable.
        if (LayoutId > 0) {
            dialogWindow.setBackgroundDrawable(context.resources.getDrawable(LayoutId))
        }
    }

    private fun setOnClickContent() {
       // The view lookups use ?. here, so a layout without these ids just leaves the button
       // unwired.
       findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener{
            dismiss()
            mClickCallbackListener?.onCancel()
        }

        // Each wheel is read only if its backing list is non-empty. That avoids reading a wheel
        // that never got an adapter.
        findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener{
            val one = ItemSelectedData()
            if (mOneLists != null && !mOneLists!!.isEmpty()) {
                one.position = (findViewById<WheelView>(R.id.wheel_one))!!.currentItem
                one.content = mOneLists?.get(
                    (findViewById<WheelView>(R.id.wheel_one))!!.currentItem
                )
            }
            // Stores the confirmed text in the same field setSelectData writes, so it is null when
            // list one is empty.
            mOneSelectData = one.content

            val two = ItemSelectedData()
            if (mTwoLists != null && !mTwoLists!!.isEmpty()) {
                two.position = (findViewById<WheelView>(R.id.wheel_two))!!.currentItem
                two.content = mTwoLists?.get(
                    findViewById<WheelView>(R.id.wheel_two)!!.currentItem
                )
            }
            mTwoSelectData = two.content

            val three = ItemSelectedData()
            if (mThreeLists != null && !mThreeLists!!.isEmpty()) {
                three.position = findViewById<WheelView>(R.id.wheel_three)!!.currentItem
                three.content = mThreeLists?.get(
                    findViewById<WheelView>(R.id.wheel_three)!!.currentItem
                )
            }
            mThreeSelectData = three.content

            // Fires the data callback before the plain confirm callback.
            mSelectedItemListener?.onItemsSelected(one, two, three)
            mClickCallbackListener?.onConfirm()
        }
    }

    /**
     * The three wheels get the same treatment: an adapter over the list, looping, visible count,
     * divider, visibility, a scroll listener and an initial item. Each wheel is only touched when
     * its list is non-null and non-empty.
     */
    private fun setWheelView() {
        // 实例化Adapter
        if (mOneLists != null && !mOneLists!!.isEmpty()) {
            (findViewById<WheelView>(R.id.wheel_one))?.adapter = ArrayWheelAdapter(mOneLists)
            (findViewById<WheelView>(R.id.wheel_one))?.setCyclic(mIsLoop)
            (findViewById<WheelView>(R.id.wheel_one))?.setItemsVisibleCount(mShowItemCount)
            (findViewById<WheelView>(R.id.wheel_one))?.setDividerType(mDividerType)
            (findViewById<View>(R.id.wheel_one))?.visibility = View.VISIBLE
            (findViewById<WheelView>(R.id.wheel_one))?.setOnItemSelectedListener(object :
                OnItemSelectedListener {
                // The index comes from the wheel, so it is assumed to lie within mOneLists.
                override fun onItemSelected(index: Int) {
                    val selected = mOneLists?.get(index)

                    // Example: with list one ["A","B","不选"], picking index 2 hides the two lower
                    // wheels that have data and returns early. No one-wheel listener hears that
                    // pick. Picking "A" shows them again and notifies the listeners.
                    if (selected == (if (!TextUtils.isEmpty(mNotSelectText)) mNotSelectText else mDefaultNotSelectText)) { // 隐藏 二三级
                        if (mTwoLists != null && !mTwoLists!!.isEmpty())
                            (findViewById<View>(R.id.wheel_two))!!.visibility =
                                View.INVISIBLE
                        if (mThreeLists != null && !mThreeLists!!.isEmpty()) {
                            (findViewById<View>(R.id.wheel_three))!!.visibility =
                                View.INVISIBLE
                        }
                        return
                    } else {
                        if (mTwoLists != null && !mTwoLists!!.isEmpty())
                            (findViewById<View>(R.id.wheel_two))!!.visibility =
                                View.VISIBLE
                        if (mThreeLists != null && !mThreeLists!!.isEmpty())
                            (findViewById<View>(R.id.wheel_three))!!.visibility =
                                View.VISIBLE
                    }

                    // All three listener kinds receive the same wheel-one pick, so any combination
                    // of them may be set.
                    mOneSelectListener?.onOneItemSelected(mOneLists?.get(index), index)
                    mTwoSelectListener?.onOneItemSelected(mOneLists?.get(index), index)
                    mThreeSelectListener?.onOneItemSelected(mOneLists?.get(index), index)
                }
            })

            // Looks for the first entry equal to the saved text. For "B" in ["A","B","不选"] that is
            // index 1. Text not found in the list falls back to 0.
            if (!TextUtils.isEmpty(mOneSelectData)) {
                var selectedIndex = 0
                for (i in mOneLists!!.indices) {
                    if (mOneLists!![i] == mOneSelectData) {
                        selectedIndex = i
                        break
                    }
                }
                (findViewById<WheelView>(R.id.wheel_one))?.currentItem = selectedIndex
            } else {
                (findViewById<WheelView>(R.id.wheel_one))?.currentItem = 0// 初始化时显示的数据
            }
        }

        // Same steps as wheel one, but without the not-select hiding. The listener forwards the
        // pick to the two- and three-wheel listeners only.
        if (mTwoLists != null && !mTwoLists!!.isEmpty()) {
            (findViewById<WheelView>(R.id.wheel_two))?.adapter = ArrayWheelAdapter(mTwoLists)
            (findViewById<WheelView>(R.id.wheel_two))?.setCyclic(mIsLoop)
            (findViewById<WheelView>(R.id.wheel_two))?.setItemsVisibleCount(mShowItemCount)
            (findViewById<WheelView>(R.id.wheel_two))?.setDividerType(mDividerType)
            (findViewById<View>(R.id.wheel_two))?.visibility = View.VISIBLE
            (findViewById<WheelView>(R.id.wheel_two))
                ?.setOnItemSelectedListener(object : OnItemSelectedListener {
                // Uses !! because the list was confirmed non-null when the wheel was set up.
                // notifyItem changes only its contents.
                override fun onItemSelected(index: Int) {
                    mTwoSelectListener?.onTwoItemSelected(mTwoLists!![index], index)
                    mThreeSelectListener?.onTwoItemSelected(mTwoLists!![index], index)
                }
            })

            if (!TextUtils.isEmpty(mTwoSelectData)) {
                var selectedIndex = 0
                for (i in mTwoLists!!.indices) {
                    if (mTwoLists!![i] == mTwoSelectData) {
                        selectedIndex = i
                        break
                    }
                }
                (findViewById<WheelView>(R.id.wheel_two))?.currentItem = selectedIndex
            } else {
                (findViewById<WheelView>(R.id.wheel_two))?.currentItem = 0// 初始化时显示的数据
            }
        }

        // The third wheel reports only to the three-wheel listener.
        if (mThreeLists != null && !mThreeLists!!.isEmpty()) {
            (findViewById<WheelView>(R.id.wheel_three))?.adapter =
                ArrayWheelAdapter(mThreeLists)
            (findViewById<WheelView>(R.id.wheel_three))?.setCyclic(mIsLoop)
            (findViewById<WheelView>(R.id.wheel_three))?.setItemsVisibleCount(mShowItemCount)
            (findViewById<WheelView>(R.id.wheel_three))?.setDividerType(mDividerType)
            (findViewById<View>(R.id.wheel_three))?.visibility = View.VISIBLE
            (findViewById<WheelView>(R.id.wheel_three))
                ?.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    mThreeSelectListener?.onThreeItemSelected(mThreeLists!![index], index)
                }
            })

            // The same first-match search as the other wheels, defaulting to index 0 when the
            // saved text is missing.
            if (!TextUtils.isEmpty(mThreeSelectData)) {
                var selectedIndex = 0
                for (i in mThreeLists!!.indices) {
                    if (mThreeLists?.get(i) == mThreeSelectData) {
                        selectedIndex = i
                        break
                    }
                }
                (findViewById<WheelView>(R.id.wheel_three))?.currentItem =
                    selectedIndex
            } else {
                (findViewById<WheelView>(R.id.wheel_three))?.currentItem = 0// 初始化时显示的数据
            }
        }
    }

    /**
     * A negative index leaves that wheel alone. For example, setCurrentItem(2, -1, -1) moves only
     * wheel one to its third entry. The wheels only exist once the dialog has been shown; before
     * that the ?. calls do nothing.
     */
    fun setCurrentItem(oneIndex: Int, twoIndex: Int, threeIndex: Int) {
        if (oneIndex >= 0)
            (findViewById<WheelView>(R.id.wheel_one))?.currentItem = oneIndex
        if (twoIndex >= 0)
            (findViewById<WheelView>(R.id.wheel_two))?.currentItem = twoIndex
        if (threeIndex >= 0)
            (findViewById<WheelView>(R.id.wheel_three))?.currentItem = threeIndex
    }

    /**
     * Replaces one wheel's list in place and scrolls that wheel back to the top. Null or empty
     * data, a list that was never set, or an index other than 0, 1 or 2 changes nothing.
     */
    fun notifyItem(index: Int, data: ArrayList<String>?) {
        if (data == null || data.isEmpty()) {
            return
        }
        when (index) {
            0 -> {
                // Refilled list one does not get the not-select entry appended, unlike setData.
                if (mOneLists != null) {
                    mOneLists!!.clear()
                }
                if (mOneLists != null) {
                    mOneLists!!.addAll(data)
                }
                if (mOneLists != null) {
                    (findViewById<WheelView>(R.id.wheel_one))
                        ?.adapter = ArrayWheelAdapter(mOneLists)
                    (findViewById<WheelView>(R.id.wheel_one))
                        ?.currentItem = 0
                }
            }
            1 -> {
                if (mTwoLists != null) {
                    mTwoLists!!.clear()
                }
                if (mTwoLists != null) {
                    mTwoLists!!.addAll(data)
                }
                if (mTwoLists != null) {
                    (findViewById<WheelView>(R.id.wheel_two))
                        ?.adapter = ArrayWheelAdapter(mTwoLists)
                    (findViewById<WheelView>(R.id.wheel_two))
                        ?.currentItem = 0
                }
            }
            2 -> {
                if (mThreeLists != null) {
                    mThreeLists!!.clear()
                }
                if (mThreeLists != null) {
                    mThreeLists!!.addAll(data)
                }
                if (mThreeLists != null) {
                    (findViewById<WheelView>(R.id.wheel_three))
                        ?.adapter = ArrayWheelAdapter(mThreeLists)
                    (findViewById<WheelView>(R.id.wheel_three))
                        ?.currentItem = 0
                }
            }
        }
    }

    /* ============================================================ 对外 ============================================================ */
    fun setIsLoop(isLoop: Boolean) {
        // Like the other option setters, this one only takes effect if called before the dialog is
        // first shown.
        mIsLoop = isLoop
    }

    fun setIsAddNotSelect(isAddNotSelect: Boolean) {
        mIsAddNotSelect = isAddNotSelect
    }

    fun setDividerType(dividerType: WheelView.DividerType) {
        mDividerType = dividerType
    }

    fun setShowItemCount(showItemCount: Int) {
        mShowItemCount = showItemCount
    }

    /**
     * The first argument is the width and the second the height; they are stored into the fields
     * in the opposite order they are listed.
     */
    fun setDialogHeightAndWidth(wheelWidthOrPercent: Double, wheelHeightOrPercent: Double) {
        mWheelHeightOrPercent = wheelHeightOrPercent
        mWheelWidthOrPercent = wheelWidthOrPercent
    }

    /**
     * Unlike the other setters, this one touches the view at once with !!. It needs the content
     * view, so it must be called after the dialog has been shown. Empty text is ignored and the
     * tip stays hidden.
     */
    fun setTipsText(tipsText: String) {
        if (TextUtils.isEmpty(tipsText)) return
        findViewById<TextView>(R.id.tv_tips)!!.text = tipsText
        findViewById<TextView>(R.id.tv_tips)!!.visibility = View.VISIBLE
    }

    /**
     * Calling the one- or two-argument overload leaves the saved texts for the later wheels as
     * they were.
     */
    fun setSelectData(
        oneSelectData: String?
    ) {
        mOneSelectData = oneSelectData
    }

    fun setSelectData(
        oneSelectData: String?,
        twoSelectData: String?
    ) {
        mOneSelectData = oneSelectData
        mTwoSelectData = twoSelectData
    }

    fun setSelectData(
        oneSelectData: String?,
        twoSelectData: String?,
        threeSelectData: String?
    ) {
        mOneSelectData = oneSelectData
        mTwoSelectData = twoSelectData
        mThreeSelectData = threeSelectData
    }

    /**
     * Copies the caller's list into a new list, so later changes to the argument do not reach the
     * wheel. Call setNotSelectText first if a custom not-select entry is wanted, because the text
     * is captured here.
     */
    fun setData(oneLists: ArrayList<String>) {
        this.mOneLists = ArrayList()
        if (mOneLists != null) {
            mOneLists!!.clear()
        }

        if (mOneLists != null) {
            mOneLists!!.addAll(oneLists)
        }
        // Example: ["A","B"] becomes ["A","B","不选"] with the default text.
        if (mIsAddNotSelect) {
            if (mOneLists != null) {
                mOneLists!!.add(if (!TextUtils.isEmpty(mNotSelectText)) mNotSelectText!! else mDefaultNotSelectText)
            }
        }
    }

    /**
     * List two is copied the same way. The not-select entry goes only on list one, and list three
     * keeps whatever it held before.
     */
    fun setData(oneLists: ArrayList<String>, twoLists: ArrayList<String>) {
        this.mOneLists = ArrayList()
        this.mTwoLists = ArrayList()
        if (mOneLists != null) {
            mOneLists!!.clear()
        }
        if (mTwoLists != null) {
            mTwoLists!!.clear()
        }

        if (mOneLists != null) {
            mOneLists!!.addAll(oneLists)
        }
        if (mTwoLists != null) {
            mTwoLists!!.addAll(twoLists)
        }

        if (mIsAddNotSelect) {
            if (mOneLists != null) {
                mOneLists!!.add(if (!TextUtils.isEmpty(mNotSelectText)) mNotSelectText!! else mDefaultNotSelectText)
            }
        }
    }

    /**
     * Builds fresh lists as in the other overloads and adds the not-select entry to list one only.
     */
    fun setData(oneLists: ArrayList<String>, twoLists: ArrayList<String>, threeLists: ArrayList<String>) {
        this.mOneLists = ArrayList()
        this.mTwoLists = ArrayList()
        this.mThreeLists = ArrayList()

        if (mOneLists != null) {
            mOneLists!!.clear()
        }
        if (mTwoLists != null) {
            mTwoLists!!.clear()
        }

        if (mThreeLists != null) {
            mThreeLists!!.clear()
        }

        if (mOneLists != null) {
            mOneLists!!.addAll(oneLists)
        }
        if (mTwoLists != null) {
            mTwoLists!!.addAll(oneLists)
        }

        if (mThreeLists != null) {
            mThreeLists!!.addAll(oneLists)
        }

        // After these assignments, lists two and three refer to the caller's own objects. A later
        // notifyItem(1 or 2, ...) therefore clears and refills the caller's lists.
        mTwoLists = twoLists
        mThreeLists = threeLists

        if (mIsAddNotSelect) {
            if (mOneLists != null) {
                mOneLists!!.add(if (!TextUtils.isEmpty(mNotSelectText)) mNotSelectText!! else mDefaultNotSelectText)
            }
        }
    }

    /**
     * Only one listener of each kind is kept, so setting it again replaces the previous one.
     */
    fun setOneSelectListener(oneSelectListener: OneSelectListener) {
        this.mOneSelectListener = oneSelectListener
    }

    fun setTwoSelectListener(twoSelectListener: TwoSelectListener) {
        this.mTwoSelectListener = twoSelectListener
    }

    fun setThreeSelectListener(threeSelectListener: ThreeSelectListener) {
        this.mThreeSelectListener = threeSelectListener
    }

    fun setClickCallbackListener(clickCallbackListener: ClickCallbackListener) {
        this.mClickCallbackListener = clickCallbackListener
    }

    fun setSelectedItemListener(selectedItemListener: SelectedItemListener) {
        this.mSelectedItemListener = selectedItemListener
    }
}
