/*
 * Adapts two optional lambdas to UiKitRefreshLayout.RefreshListener: each event runs its lambda,
 * and a null lambda makes that event do nothing.
 */
package com.daltavia.core.uikit.view

class LambdaRefreshListener(
    val refreshAction: (() -> Unit)?,
    val loadMoreAction: (() -> Unit)?
) : UiKitRefreshLayout.RefreshListener {

    override fun onRefresh() {
        refreshAction?.invoke()
    }

    override fun onLoadMore() {
        loadMoreAction?.invoke()
    }

}
