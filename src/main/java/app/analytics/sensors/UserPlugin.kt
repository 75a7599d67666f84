package app.analytics.sensors

import app.analytics.store.DataStore
import app.analytics.tracker.BaseAnalyticsTracker

interface UserPlugin : BaseAnalyticsTracker {

    /**
     * Get distinctId
     */
    fun getDistinctId(): String

    /**
     * Login with the given distinct id
     */
    fun login(originDistinctId: String?)

    /**
     * Logout
     */
    fun logout()
    fun getProfile(): DataStore
    /**
     * refresh defaults to true when omitted; the callback receives the resulting DataStore.
     */
    fun updateDataStore(refresh: Boolean = true, callback: (DataStore) -> Unit)
}
