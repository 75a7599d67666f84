package lib.feature.msg.tab

import android.content.Context

/**
 * Presenter of the message tab; it holds the page and, once initialised, its context.
 */
class TabMsgPresenter(private val view: TabMsgView) {

    var context: Context? = null
        private set

    fun initialize(context: Context) {
        this.context = context
    }
}
