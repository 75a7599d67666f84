/*
 * Shows a dialog with an optional title, optional content text, and either no buttons, one button
 * or a negative/positive pair, configured through chained setters before it is shown. The setters
 * only store values in fields. onCreateView inflates the binding, and initView reads those fields
 * to hide every optional view, then shows and wires the ones that apply. Button and close clicks
 * go through exit, which dismisses the dialog and then runs the exit action. Cancelling reaches
 * onCancel, which also runs the exit action, while the back key calls exit only when the dialog is
 * cancellable.
 */
package com.obdavex.member.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.util.android.dpToPx
import app.util.parse.isNullish
import com.obdavex.member.common.databinding.MemberFragmentTextHintBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

class TextHintDialogFragment : BaseDialogFragment() {
    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that span throws,
     * so deferred code checks _binding instead.
     */
    private var _binding: MemberFragmentTextHintBinding? = null
    private val binding get() = _binding!!

    // when true, button clicks run their action without dismissing the dialog
    private var mIsCustomDismiss = false
    /**
     * Zero means no gravity was chosen, in which case single-line content is centered after
     * layout.
     */
    private var mContentGravity = 0
    private var mIsNoButton = false
    private var mShowCloseImg = false
    private var mOnBottomTextClickAction: DialogAction? = null
    private var mOnExitAction: DialogAction? = null
    private var mOnNegativeClickAction: DialogAction? = null
    private var mOnPositiveClickAction: DialogAction? = null
    private var mOnSingleClickAction: DialogAction? = null
    private var mContentText = ""
    private var mTitleText = ""
    private var mBottomText = ""
    /**
     * When isNullish holds for this text, setButtonView shows the negative/positive pair instead
     * of a single button.
     */
    private var mSingleBtText = ""
    /**
     * Default labels stay unless setPositiveButton or setNegativeButton replaces them; when
     * isNullish holds for a label, the button keeps its layout text.
     */
    private var mPositiveText = "确定"
    private var mNegativeText = "取消"

    /**
     * Read only by the back listener installed in onViewCreated.
     */
    private var mCancelable = true
    /**
     * Applied to the dialog as the last step of initView.
     */
    private var mCancelableTouchOutside = true

    fun interface DialogAction {
        fun perform()
    }

    fun setCancelOnClickOutside(cancelOnTouchOutSide: Boolean): TextHintDialogFragment {
        mCancelableTouchOutside = cancelOnTouchOutSide
        return this
    }

    fun setCancellable(cancelable: Boolean): TextHintDialogFragment {
        mCancelable = cancelable
        return this
    }

    fun setCloseBtnVisibility(visibility: Boolean): TextHintDialogFragment {
        mShowCloseImg = visibility
        return this
    }

    fun setContent(content: String): TextHintDialogFragment {
        mContentText = content
        return this
    }

    fun setContentGravity(gravity: Int): TextHintDialogFragment {
        mContentGravity = gravity
        return this
    }

    fun setIsNoButton(isNoButton: Boolean): TextHintDialogFragment {
        mIsNoButton = isNoButton
        return this
    }

    fun setNegativeButton(negativeText: String, callBack: DialogAction?  = null): TextHintDialogFragment {
        mNegativeText = negativeText
        mOnNegativeClickAction = callBack
        return this
    }

    /**
     * Unlike the other setters this returns Unit, so it cannot be used in the middle of a setter
     * chain.
     */
    fun setOnExitAction(callBack: DialogAction?) {
        mOnExitAction = callBack
    }

    fun setPositiveButton(positiveText: String, callBack: DialogAction?  = null): TextHintDialogFragment {
        mPositiveText = positiveText
        mOnPositiveClickAction = callBack
        return this
    }

    fun setSingleButton(singleBtText: String, callBack: DialogAction?  = null): TextHintDialogFragment {
        mSingleBtText = singleBtText
        mOnSingleClickAction = callBack
        return this
    }

    fun setTitle(title: String): TextHintDialogFragment {
        mTitleText = title
        return this
    }

    /**
     * Dismisses first, then runs the exit action; dismissAllowingStateLoss lets this happen even
     * after the fragment's state has been saved.
     */
    private fun exit(fromUser: Boolean = false) {
        dismissAllowingStateLoss()
        mOnExitAction?.perform()
    }

    /**
     * Content, buttons and close icon are hidden first so each section method only turns on what
     * applies; the title is not hidden here, so until setTitleView runs it keeps its layout
     * visibility.
     */
    private fun initView() {
        //set width
        dialog?.window?.setLayout(dpToPx(280), WindowManager.LayoutParams.WRAP_CONTENT)
        //hide UI component
        binding.tvContent.visibility = View.GONE
        binding.btSingle.visibility = View.GONE
        binding.btNegative.visibility = View.GONE
        binding.btPositive.visibility = View.GONE
        binding.closeImg.visibility = View.GONE

        setTitleView()
        setSmallTextView()
        setButtonView()

        binding.closeImg.visibility = if (mShowCloseImg) View.VISIBLE else View.GONE
        // In custom-dismiss mode the close icon runs the exit action but leaves the dialog open.
        binding.closeImg.setOnClickListener {
            if (!mIsCustomDismiss) {
                exit(true)
            } else {
                mOnExitAction?.perform()
            }
        }
        dialog?.setCanceledOnTouchOutside(mCancelableTouchOutside)
    }

    /**
     * Cancelling goes through here rather than exit, so the exit action still runs once for each
     * cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mOnExitAction?.perform()
    }

    private fun setButtonView() {
        // With no buttons, none are made visible and no click listeners are set.
        if (mIsNoButton) return
        if (!isNullish(mSingleBtText)) {
            binding.btSingle.text = mSingleBtText
            binding.btSingle.visibility = View.VISIBLE
            binding.btSingle.setOnClickListener {
                // The dialog is dismissed before the single-button action runs, so the action
                // should not rely on the dialog still showing.
                if (!mIsCustomDismiss) {
                    exit()
                }
                mOnSingleClickAction?.perform()
            }
        } else {
            binding.btPositive.visibility = View.VISIBLE
            binding.btNegative.visibility = View.VISIBLE
            // The label is replaced only when isNullish is false for it.
            if (!isNullish(mNegativeText)) {
                binding.btNegative.text = mNegativeText
            }
            binding.btNegative.setOnClickListener {
                if (!mIsCustomDismiss) {
                    exit()
                }
                mOnNegativeClickAction?.perform()
            }
            if (!isNullish(mPositiveText)) {
                binding.btPositive.text = mPositiveText
            }
            binding.btPositive.setOnClickListener {
                if (!mIsCustomDismiss) {
                    exit()
                }
                mOnPositiveClickAction?.perform()
            }
        }
    }

    private fun setSmallTextView() {
        // Adds 36dp of bottom padding under the content when there is no button row.
        if (mIsNoButton) {
            binding.layoutContent.setPadding(0, 0, 0, dpToPx(36))
        }
        if (!isNullish(mContentText)) {
            binding.tvContent.text = mContentText
            binding.tvContent.visibility = View.VISIBLE
        }
        // Posted so it runs after layout, when lineCount is known. For example, content that fits
        // on 1 line is centered, while 3 lines keep the layout's gravity. The view may be
        // destroyed before this runs, which is why _binding is checked first.
        binding.tvContent.post {
            val binding = _binding ?: return@post
            if (mContentGravity != 0) {
                binding.tvContent.gravity = mContentGravity
            } else {
                if (binding.tvContent.lineCount == 1 && mContentGravity == 0) {
                    binding.tvContent.gravity = Gravity.CENTER
                }
            }
        }
    }

    private fun setTitleView() {
        if (!isNullish(mTitleText)) {
            binding.tvTitle.text = mTitleText
            binding.tvTitle.visibility = View.VISIBLE

            // The title is drawn fake-bold only when content text is shown as well.
            if (!isNullish(mContentText)) {
                binding.tvTitle.paint.isFakeBoldText = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated and set up for each new view and cleared when that view is
        // destroyed.
        if (_binding == null) {
            _binding = MemberFragmentTextHintBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the views, and the next onCreateView then inflates and
        // initialises a new binding.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses call exit only when mCancelable is true, which dismisses the dialog and
        // runs the exit action.
        setOnBackListener {
            if (mCancelable) {
                exit(true)
            }
        }
    }
}
