/*
 * Callable that sets an analytics DataStore's current title to the message detail page value.
 */
package com.quabevex.conversation

import app.analytics.store.DataStore

internal object MsgDetailPageTracker : (DataStore) -> Unit {
    override operator fun invoke(dataStore: DataStore) {
        dataStore.apply {
            currentTitle = "msg_detail_page"
        }
    }
}
