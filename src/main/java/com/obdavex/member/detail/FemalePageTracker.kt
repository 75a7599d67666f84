/*
 * Sets the analytics store's current title to the female personal page label whenever the object
 * is invoked as a function.
 */
package com.obdavex.member.detail

import app.analytics.store.DataStore

object FemalePageTracker : (DataStore) -> Unit {
    override fun invoke(store: DataStore) {
        trackFemalePersonalPage(store)
    }
}

internal fun trackFemalePersonalPage(store: DataStore) {
    store.currentTitle = "female_personal_page"
}
