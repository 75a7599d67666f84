/*
 * Base for centred dialog fragments. onCreateDialog builds a plain Dialog on the host activity
 * that zooms in over a transparent window background. A back press runs the setOnBackListener
 * callback when one is set, and otherwise the default. show drops any exception instead of letting
 * it propagate.
 */
package com.daltavia.core.uikit.containers

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import feature.theme.ThemeOptions
import com.daltavia.core.uikit.R

/**
 * Title：对话 Fragment
 */
abstract class BaseDialogFragment : DialogFragment(), ThemeOptions {

    private var mOnBackCallback: (() -> Unit)? = null

    override fun isCancelable(): Boolean = super<DialogFragment>.isCancelable()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setWindowAnimations(R.style.uikit_dialog_zoom)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            override fun onBackPressed() {
                when (mOnBackCallback) {
                    null -> {
                        super.onBackPressed()
                    }
                    else -> {
                        // When a callback is set it replaces the default entirely, so back neither
                        // cancels nor dismisses the dialog unless the callback does.
                        mOnBackCallback?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Any exception from showing is swallowed, such as FragmentManager refusing a commit after
     * state is saved. The call then returns and no dialog appears.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            // 忽略 show 时抛出的异常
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
