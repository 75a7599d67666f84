/*
 * Callbacks the presenter drives. The four data and refresh hooks default to no-ops, so
 * implementers must supply only the two visibility setters.
 */
package app.interest

import android.view.View
import com.daltavia.core.common.bean.member.Tag

interface InterestView {

    fun notifyInterestTypeWithData(data: List<Tag>?) {}
    fun notifyInterestListWithData(data: List<Tag>?) {}
    fun handleUploadResult() {}
    fun stopRefreshAndLoadMore() {}
    fun setLoadingViewVisibility(visibility: Int)
    fun setEmptyViewVisibility(visibility: Int = View.VISIBLE, text: String? = null)
}
