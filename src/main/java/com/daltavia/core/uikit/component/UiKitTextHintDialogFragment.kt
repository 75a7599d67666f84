/*
 * Shows a configurable hint dialog with an optional title, content text, close icon, and either a
 * single button or a negative/positive button pair. Callers chain the setters before the dialog is
 * shown, since onCreateView reads the stored fields once through initView and the setTitleView,
 * setSmallTextView and setButtonView helpers. Every dismissal path (button, close icon, back
 * press, cancel) ends by running the shared exit callback.
 */
package com.daltavia.core.uikit.component

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.android.dpToPx
import app.util.parse.isNullish
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.databinding.UikitFragmentTextHintBinding

class UiKitTextHintDialogFragment : BaseDialogFragment() {
    private var _binding: UikitFragmentTextHintBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    /**
     * When true, button clicks run their callbacks but leave the dialog open, and the close icon
     * only runs the exit callback.
     */
    private var mIsCustomDismiss = false
    private var mIsNoButton = false
    /**
     * Zero keeps the negative button's background from the layout.
     */
    var mNegativeBgResId = 0
    fun setNegativeBgResId(resId: Int) = apply { this.mNegativeBgResId = resId }
    /**
     * Zero means no explicit gravity, so single-line content gets centered after layout.
     */
    private var mContentGravity = 0
    private var mShowCloseImg = false
    private var mTitleText = ""
    private var mContentText = ""
    private var mBottomText = ""
    private var mSingleBtText = ""
    /**
     * Default labels used for the button pair when setNegativeButton or setPositiveButton is not
     * called.
     */
    private var mPositiveText = "确定"
    private var mNegativeText = "取消"
    private var mCancelable = true
    private var mCancelableTouchOutside = true
    private var mOnNegativeClickAction: Callback? = null
    private var mOnPositiveClickAction: Callback? = null
    private var mOnBottomTextClickAction: Callback? = null
    private var mOnSingleClickAction: Callback? = null
    private var mOnExitAction: Callback? = null

    interface Callback {
        fun onAction()
    }

    fun setCloseBtnVisibility(visibility: Boolean) = apply { this.mShowCloseImg = visibility }

    fun setTitle(title: String) = apply { mTitleText = title }

    fun setContent(content: String) = apply { mContentText = content }

    fun setContentGravity(gravity: Int) = apply { mContentGravity = gravity }

    fun setIsNoButton(enable: Boolean) = apply { mIsNoButton = enable }

    /**
     * A non-blank single button text wins over the negative/positive pair in setButtonView.
     */
    fun setSingleButton(singleBtText: String, action: Callback? = null) = apply {
        mSingleBtText = singleBtText
        mOnSingleClickAction = action
    }

    fun setNegativeButton(negativeText: String, action: Callback? = null) = apply {
        mNegativeText = negativeText
        mOnNegativeClickAction = action
    }

    fun setPositiveButton(positiveText: String, action: Callback? = null) = apply {
        mPositiveText = positiveText
        mOnPositiveClickAction = action
    }

    /**
     * Unlike the other setters this returns Unit, so it cannot sit inside a setter chain.
     */
    fun setOnExitAction(onExitAction: Callback?) {
        mOnExitAction = onExitAction
    }

    fun setCancellable(cancelable: Boolean) = apply { mCancelable = cancelable }

    fun setCancelOnClickOutside(cancelable: Boolean) = apply { mCancelableTouchOutside = cancelable }

    /**
     * Dismissing with state loss allowed avoids an exception when this runs after the host has
     * saved its state; the exit callback runs after the dismiss.
     */
    private fun exit(isFromUserAction: Boolean = false) {
        dismissAllowingStateLoss()
        mOnExitAction?.onAction()
    }

    private fun initView() {
        dialog?.window?.setLayout(dpToPx(280), ViewGroup.LayoutParams.WRAP_CONTENT)

        // Everything optional starts hidden so the helpers below only need to reveal what is
        // configured.
        binding.tvContent.visibility = View.GONE
        binding.btSingle.visibility = View.GONE
        binding.btNegative.visibility = View.GONE
        binding.btPositive.visibility = View.GONE
        binding.closeImg.visibility = View.GONE

        if (mNegativeBgResId != 0) {
            binding.btNegative.setBackgroundResource(mNegativeBgResId)
        }

        setTitleView()
        setSmallTextView()
        setButtonView()

        binding.closeImg.visibility = if (mShowCloseImg) View.VISIBLE else View.GONE
        binding.closeImg.setOnClickListener {
            if (!mIsCustomDismiss) {
                exit(true)
            } else {
                // With custom dismiss the dialog stays open and the caller decides what to do.
                mOnExitAction?.onAction()
            }
        }
        dialog?.setCanceledOnTouchOutside(mCancelableTouchOutside)
    }

    /**
     * Cancel, for example a tap outside while that is enabled, also counts as an exit and runs the
     * exit callback.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mOnExitAction?.onAction()
    }

    private fun setButtonView() {
        // With no buttons all three button views stay hidden from initView.
        if (mIsNoButton) {
            return
        }
        if (!mSingleBtText.isNullish()) {
            binding.btSingle.text = mSingleBtText
            binding.btSingle.visibility = View.VISIBLE
            binding.btSingle.setOnClickListener {
                // The dialog is dismissed before the click callback runs, so the callback sees a
                // dismissed dialog.
                if (!mIsCustomDismiss) {
                    exit()
                }
                mOnSingleClickAction?.onAction()
            }
        } else {
            binding.btPositive.visibility = View.VISIBLE
            binding.btNegative.visibility = View.VISIBLE

            // A blank label keeps whatever text the layout defines for the button.
            if (!mNegativeText.isNullish()) {
                binding.btNegative.text = mNegativeText
            }
            binding.btNegative.setOnClickListener {
                if (!mIsCustomDismiss) {
                    exit()
                }
                mOnNegativeClickAction?.onAction()
            }

            if (!mPositiveText.isNullish()) {
                binding.btPositive.text = mPositiveText
            }
            binding.btPositive.setOnClickListener {
                if (!mIsCustomDismiss) {
                    exit()
                }
                mOnPositiveClickAction?.onAction()
            }

        }

    }

    private fun setSmallTextView() {
        if (mIsNoButton) {
            // Without buttons the content gets 36 dp of bottom padding instead of the button row's
            // space.
            binding.contentLayout.setPadding(0,0,0, dpToPx(36))
        }
        if (!mContentText.isNullish()) {
            binding.tvContent.text = mContentText
            binding.tvContent.visibility = View.VISIBLE
        }
        // Line count is only known after layout; single-line content is centered unless a gravity was set
        binding.tvContent.post {
            if (mContentGravity != 0) {
                binding.tvContent.gravity = mContentGravity
            } else if (binding.tvContent.lineCount == 1 && mContentGravity == 0) {
                binding.tvContent.gravity = Gravity.CENTER
            }
        }
    }

    private fun setTitleView() {
        if (mTitleText.isNullish()) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.text = mTitleText
            binding.tvTitle.visibility = View.VISIBLE
            // The title is drawn bold only when content text is shown beneath it.
            if (!mContentText.isNullish()) {
                binding.tvTitle.paint.isFakeBoldText = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation and setup happen only once; a later call returns the same root view with its
        // earlier configuration.
        if (_binding == null) {
            _binding = UikitFragmentTextHintBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses dismiss only when mCancelable is true; otherwise they are ignored.
        setOnBackListener {
            if (mCancelable) {
                exit(true)
            }
        }
    }
}
