/*
 * Shows a bottom-sheet dialog that hosts a PictureSelectorFragment and passes its selection
 * results on to the listener given at construction. Each time the view is created, initView reads
 * the top offset from the arguments, places the picture fragment into R.id.fl_sheet with the same
 * arguments, and adds a slide callback to the sheet behavior. mBehavior comes from the dialog
 * built in onCreateDialog, and every use of it goes through a null check. onStart sizes the sheet
 * to the screen height minus the offset and expands it. show and dismiss use
 * commitAllowingStateLoss transactions, and show first tears down any current instance.
 */
package com.luck.picture.lib

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.luck.picture.lib.interfaces.PictureSelectorFragmentListener
import com.luck.picture.lib.tools.ScreenUtils
import com.daltavia.core.uikit.selector.R

/**
 * 一个BottomSheetDialog的Fragment，内部为相册选择器
 *
 * @property mTopOffsetHeight Int 顶部偏移高度
 * @property mBehavior BottomSheetBehavior<FrameLayout>? BottomSheet行为
 * @property mListener PictureSelectorFragmentListener? 回调
 * @property mPictureFragment PictureSelectorFragment? 相册选择器Fragment
 * @property mView View? BottomSheetFragment的View
 */
class PictureSheetFragment(
    private val mContext: Context? = null,
    private val mListener: PictureSelectorFragmentListener? = null
) : BottomSheetDialogFragment() {

    private val TAG = PictureSheetFragment::class.java.simpleName
    /**
     * Assigned in onCreateDialog from the BottomSheetDialog; while it is null, initListener and
     * the sizing in onStart do nothing.
     */
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Pixels left free above the sheet; Bundle.getInt yields 0 when top_offset_height is absent,
     * so the sheet then spans the full screen height.
     */
    private var mTopOffsetHeight: Int = 0
    /**
     * Recreated on every initView call, so it always points at the child most recently placed into
     * the container.
     */
    private var mPictureFragment: PictureSelectorFragment? = null
    private var mView: View? = null

    /**
     * 获取Bundle数据
     */
    private fun getBundleData() {
        arguments?.let {
            // Read only when arguments exist; otherwise the previous value, initially 0, stays.
            mTopOffsetHeight = it.getInt("top_offset_height")
            SelectorModule.logger.info(TAG, "getBundleData :: mTopOffsetHeight = $mTopOffsetHeight")
        }
    }

    /**
     * 获取BottomSheetFragment的高度
     */
    private fun getHeight(): Int {
        // 屏幕高度减去顶部偏移高度
        return ScreenUtils.getScreenHeight(mContext ?: requireContext()) - mTopOffsetHeight
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        // Logs state changes and sends each slide offset to the current picture fragment, so its
        // title animation follows the drag.
        mBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                SelectorModule.logger.info(
                    TAG, "initListener :: BottomSheetCallback -> onStateChanged :: " +
                            "newState = $newState"
                )
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                SelectorModule.logger.info(
                    TAG, "initListener :: BottomSheetCallback -> onSlide :: " +
                            "slideOffset = $slideOffset"
                )
                mPictureFragment?.notifyTitleAnimWithSlide(slideOffset, true)
            }
        })
    }


    /**
     * 初始化PictureSelectorFragment
     */
    private fun initPictureFragment() {
        // The child gets the very same arguments Bundle, so whatever selector options the caller
        // put there reach it unchanged.
        mPictureFragment = PictureSelectorFragment().also {
            it.arguments = arguments
        }
        // Relays results to mListener; when no listener was passed, selections are dropped here.
        mPictureFragment?.setPictureSelectorFragmentListener(object :
            PictureSelectorFragmentListener {
            override fun onSelectedImages(
                data: Intent?,
                isCamera: Boolean,
                compressed: Boolean
            ) {
                mListener?.onSelectedImages(data, isCamera, compressed)
            }

        })

        childFragmentManager.beginTransaction().let {
            // replace rather than add, so a repeated initView swaps out the earlier child instead
            // of stacking a second one in the container.
            it.replace(R.id.fl_sheet, mPictureFragment!!)
            it.commitAllowingStateLoss()
        }
    }


    /**
     * The arguments are read first, then the child is installed, then the callback is attached to
     * the behavior set up by onCreateDialog.
     */
    private fun initView() {
        getBundleData()
        initPictureFragment()
        initListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The view is cached. On reuse it is detached from its old parent, because a View with a
        // parent cannot be added again, and initView runs again for the new child manager and dialog.
        if (mView == null) {
            mView = inflater.inflate(R.layout.picture_fragment_sheet, container, false)
            initView()
        } else {
            (mView?.parent as? ViewGroup)?.removeView(mView)
            initView()
        }
        return mView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the attached context when none was given at construction; outside taps
        // close the sheet.
        return BottomSheetDialog(mContext ?: requireContext(), R.style.TransparentBottomSheetStyle).also {
            it.setCanceledOnTouchOutside(true)
            mBehavior = it.behavior
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // Closes and removes any current instance first, so showing again replaces it rather than
        // opening a second sheet.
        dismiss()
        Log.i(TAG, "show :: isAdded = $isAdded, dialog = $dialog")
        // Adds only when the fragment is neither attached nor holding a dialog, which keeps the
        // same fragment from being added twice.
        if (!isAdded && dialog == null) {
            manager.beginTransaction().let {
                it.add(this, tag)
                it.commitAllowingStateLoss()
            }
        }
    }

    override fun dismiss() {
        Log.i(TAG, "dismiss :: isAdded = $isAdded, dialog = $dialog")
        // The dismiss listener is cleared before closing, so closing the dialog does not also
        // start DialogFragment's own dismissal; the fragment is removed explicitly below.
        dialog?.takeIf { d -> d.isShowing }?.also { d ->
            d.setOnDismissListener(null)
            d.dismiss()
        }

        if (this.isAdded) {
            // requireFragmentManager would throw when detached; the isAdded check keeps this call
            // to the attached case.
            requireFragmentManager().beginTransaction().let { ft ->
                ft.remove(this)
                ft.commitAllowingStateLoss()
            }
        }
    }

    /**
     * 在fragment结束时调用，但是不保证什么时候回调 =.=
     */
    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onStart() {
        super.onStart()
        val bottomSheet: FrameLayout? =
            (dialog as? BottomSheetDialog)?.window?.findViewById(R.id.design_bottom_sheet)
        // Height and peek height take the same value, and the state is forced to expanded. For
        // example, on a 2000 px screen with an offset of 300, both become 1700.
        bottomSheet?.let {
            (it.layoutParams as CoordinatorLayout.LayoutParams).also { params ->
                params.height = getHeight()
            }.also { lp ->
                mBehavior?.setPeekHeight(lp.height, false)
            }.also {
                mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
