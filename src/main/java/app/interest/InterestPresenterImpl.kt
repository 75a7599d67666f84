/*
 * Connects an InterestView to an InterestApi. Each action sets the loading and empty views, calls
 * the model, and in the callback shows results, errors or a toast. Every callback first resolves a
 * context, from the fragment's activity or otherwise from DialogHelper. It stops if that context
 * is missing or not alive, so no view method runs then. Failure data is acted on only when it is
 * an ApiResult.
 */
package app.interest

import android.content.Context
import android.view.View
import com.obdavex.member.R
import com.obdavex.member.data.bean.InterestUpdateRequestBody
import com.obdavex.member.ui.tags.MineInterestSelectFragment
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.bean.member.Tag
import app.core.common.api.ApiErrorHandler
import app.util.android.isContextAlive
import common.ui.DialogHelper
import common.ui.ToastUtils

class InterestPresenterImpl(
    private val mView: InterestView,
    private val mModel: InterestApi
) : InterestPresenter {

    /**
     * A fragment view uses its own activity, which can be null; any other view falls back to
     * DialogHelper's context.
     */
    private fun getContext(): Context? = if (mView is MineInterestSelectFragment) mView.activity else DialogHelper.getContext()

    override fun loadInterestTypes() {
        mView.setLoadingViewVisibility(View.VISIBLE)
        mView.setEmptyViewVisibility(View.GONE)

        mModel.fetchInterestTypes(onCallback = { isSuccess, data ->
            getContext()?.run {
                // A null or dead context skips the whole callback, so the loading view stays as it
                // was set before the call.
                if (isContextAlive(this).not()) {
                    return@fetchInterestTypes
                }

                mView.setLoadingViewVisibility(View.GONE)
                // Success with null or an empty list shows the default empty view, and failure
                // with an ApiResult shows its error text; any other outcome only clears the data.
                when {
                    isSuccess && (data == null || data is List<*>) -> {
                        if (data.isNullOrEmpty()) {
                            mView.setEmptyViewVisibility(text = null)
                            mView.notifyInterestTypeWithData(null)
                        } else {
                            mView.notifyInterestTypeWithData(data as? List<Tag>)
                        }
                    }
                    isSuccess.not() && data is ApiResult -> {
                        mView.setEmptyViewVisibility(text = data.error)
                        ApiErrorHandler.handleApiError(this, data)
                        mView.notifyInterestTypeWithData(null)
                    }
                    else -> {
                        mView.notifyInterestTypeWithData(null)
                    }
                }
            }
        })
    }

    override fun loadInterestList(type: String, page: Int) {
        // Only page 1 shows the loading view; for every page the callback still hides it and stops
        // refresh and load-more.
        if (page == 1) {
            mView.setLoadingViewVisibility(View.VISIBLE)
        }

        mView.setEmptyViewVisibility(View.GONE)

        mModel.fetchInterestList(type = type, page = page, onCallback = { isSuccess, data ->
            getContext()?.run {
                if (isContextAlive(this).not()) {
                    return@fetchInterestList
                }

                mView.setLoadingViewVisibility(View.GONE)
                mView.stopRefreshAndLoadMore()
                when {
                    isSuccess && (data == null || data is List<*>) -> {
                        // An empty later page notifies nothing: page 3 returning an empty list
                        // leaves the view's data untouched and shows no empty view.
                        if (data.isNullOrEmpty()) {
                            if (page == 1) {
                                mView.setEmptyViewVisibility(text = null)
                                mView.notifyInterestListWithData(null)
                            }
                        } else {
                            mView.notifyInterestListWithData(data as? List<Tag>)
                        }
                    }
                    isSuccess.not() && data is ApiResult -> {
                        // Errors on later pages skip the empty view and the null notify, but still
                        // go through ApiErrorHandler.
                        if (page == 1) {
                            mView.setEmptyViewVisibility(text = data.error)
                            mView.notifyInterestListWithData(null)
                        }
                        ApiErrorHandler.handleApiError(this, data)
                    }
                }
            }
        })
    }

    override fun submitInterests(requestBody: InterestUpdateRequestBody) {
        mView.setLoadingViewVisibility(View.VISIBLE)

        mModel.submitInterests(requestBody = requestBody, onCallback = { isSuccess, data ->
            getContext()?.run {
                if (isContextAlive(this).not()) {
                    return@submitInterests
                }

                mView.setLoadingViewVisibility(View.GONE)
                when {
                    // Success shows the toast whatever data holds.
                    isSuccess -> {
                        ToastUtils.show(R.string.interest_submit_success)
                    }
                    isSuccess.not() && data is ApiResult -> {
                        ApiErrorHandler.handleApiError(this, data)
                    }
                }
                // Called after every outcome, success or not, once the context is alive.
                mView.handleUploadResult()
            }
        })
    }
}
