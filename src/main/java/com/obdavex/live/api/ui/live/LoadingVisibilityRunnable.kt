package com.obdavex.live.api.ui.live

import android.view.View
import com.daltavia.core.uikit.view.UiKitLoadingView

/**
 * Shows or hides a loading view when run. It makes the view visible before calling show(), and
 * calls hide() before setting it to GONE.
 */
class LoadingVisibilityRunnable(
    private val view: UiKitLoadingView,
    private val visible: Boolean
) : Runnable {

    override fun run() {
        if (visible) {
            view.visibility = View.VISIBLE
            view.show()
        } else {
            view.hide()
            view.visibility = View.GONE
        }
    }
}
