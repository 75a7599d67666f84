/*
 * Shared UI helpers: the application context from CoreHolder, the SDK debug flag, a global
 * dialog-showing flag, and sizing of a dialog's window by screen fraction or pixels.
 */
package common.ui

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import app.core.Sdk
import app.core.common.CoreHolder

object DialogHelper {

    var dialogShowing = false

    @JvmStatic
    fun getContext(): Context {
        // Throws IllegalStateException, never returns null, when the context reference is missing
        // or its referent is gone.
        return CoreHolder.contextRef?.get() ?: throw IllegalStateException("CommonModule not initialized yet!")
    }

    @JvmStatic
    fun isTestMode(): Boolean {
        return Sdk.config.debuggable
    }

    /**
     * 设置弹窗宽高，支持设置百分比、像素
     *
     * @param dialog
     * @param widthPercent  宽度，不大于1时按屏幕百分比，否则按像素
     * @param heightPercent 高度，不大于1时按屏幕百分比，否则按像素
     * @param background    背景，可以为0，不设置
     */
    fun setDialogSize(dialog: Dialog, widthPercent: Double, heightPercent: Double, background: Int) {
        val context = dialog.context
        val resources = context.resources
        val metrics: DisplayMetrics = resources.getDisplayMetrics()
        val params: WindowManager.LayoutParams = dialog.getWindow()!!.getAttributes()
        // Values above 1 are pixels, values in (0, 1] are screen fractions, and zero or below keep
        // the current size; e.g. 0.8 on a 1920-pixel-high screen gives 1536.
        if (heightPercent > 0) {
            if (heightPercent > 1) {
                params.height = heightPercent.toInt()
            } else {
                params.height = (metrics.heightPixels * heightPercent).toInt()
            }
        }
        if (widthPercent > 0) {
            if (widthPercent > 1) {
                params.width = widthPercent.toInt()
            } else {
                params.width = (metrics.widthPixels * widthPercent).toInt()
            }
        }
        // Attributes are written back once, after both dimensions are set.
        dialog.getWindow()!!.setAttributes(params)
        // Only a positive resource id sets a background; 0 keeps the existing one.
        if (background > 0) {
            dialog.getWindow()!!.setBackgroundDrawable(dialog.context.resources.getDrawable(background))
        }
    }
}
