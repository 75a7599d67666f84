/*
 * Base for fragments shown as a bottom sheet. onCreateDialog builds a BottomSheetDialog that opens
 * fully expanded, slides in with the bottom animation and has a transparent window background. A
 * back press goes to the callback from setOnBackListener when one is set, and otherwise to the
 * sheet's default handling.
 */
package com.daltavia.core.uikit.containers

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import feature.theme.ThemeOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daltavia.core.uikit.R

/**
 * Title：对话 Fragment（底部弹出）
 */
abstract class BaseBottomDialogFragment : BottomSheetDialogFragment(), ThemeOptions {

    /**
     * This is read at the moment back is pressed, so the listener may be set before or after the
     * dialog exists. Null means the default back behaviour.
     */
    private var mOnBackCallback: (() -> Unit)? = null

    override fun isCancelable(): Boolean = super<BottomSheetDialogFragment>.isCancelable()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                when (mOnBackCallback) {
                    null -> {
                        super.onBackPressed()
                    }
                    else -> {
                        // The callback fully replaces the default, so the sheet stays open unless
                        // the callback dismisses it.
                        mOnBackCallback?.invoke()
                    }
                }
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setWindowAnimations(R.style.uikit_dialog_anim_bottom)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }.apply {
            // 配置底部弹出行为
            behavior.apply {
                // With hiding and dragging both off, the user cannot swipe the sheet shut.
                // STATE_EXPANDED opens it at full height rather than peeking.
                isHideable = false
                isDraggable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * 设置返回按钮监听
     *
     * @param callback () -> Unit
     */
    open fun setOnBackListener(callback: () -> Unit) {
        this.mOnBackCallback = callback
    }
}
