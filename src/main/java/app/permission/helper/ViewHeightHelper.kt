/*
 * Sets a view's height from a dp value converted to pixels by DimenUtil, but only when the view
 * holds ConstraintLayout params.
 */
package app.permission.helper

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.uikit.DimenUtil

/**
 * 修改视图的高度（dp）
 */
object ViewHeightHelper {
    /**
     * 修改viewGroup的高度
     *
     * @param view  控件
     * @param height dp
     */
    fun setHeightDp(view: View?, height: Float) {
        val oldParams = view?.layoutParams
        // A null view, or params of any other type, leaves the view unchanged.
        if (oldParams is ConstraintLayout.LayoutParams) {
            oldParams.height = DimenUtil.dp2px(height)
            view?.layoutParams = oldParams
        }
    }
}
