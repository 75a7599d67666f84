/*
 * Base for dialog fragments that drop in from the top. onCreateDialog builds a Dialog on the host
 * activity with the top slide animation and a transparent window background. A back press goes to
 * the setOnBackListener callback when one is set, and otherwise to the default.
 */
package com.daltavia.core.uikit.containers

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import feature.theme.ThemeOptions
import com.daltavia.core.uikit.R

/**
 * Title：对话 Fragment（顶部弹出）
 */
abstract class BaseTopDialogFragment : DialogFragment(), ThemeOptions {

    /**
     * This is checked when back is pressed, so setting it after the dialog is shown still takes
     * effect.
     */
    private var mOnBackCallback: (() -> Unit)? = null

    override fun isCancelable(): Boolean = super<DialogFragment>.isCancelable()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setWindowAnimations(R.style.uikit_dialog_anim_top)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            override fun onBackPressed() {
                when (mOnBackCallback) {
                    null -> {
                        super.onBackPressed()
                    }
                    else -> {
                        mOnBackCallback?.invoke()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Once the fragment view is torn down, the root view is detached from any parent container
        // that still holds it.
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
