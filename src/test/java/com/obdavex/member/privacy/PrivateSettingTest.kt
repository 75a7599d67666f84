/*
 * Signs in, reads the privacy settings through PrivacyRepository, saves personalized_recommend as
 * 0 and reads them again. The test expects 1 before the save, a true result from the update
 * callback, and 0 on the second read.
 */
package com.obdavex.member.privacy

import app.privacy.PrivacyRepository
import backend.BackendTest
import backend.signIn
import backend.waitFor
import com.obdavex.recommend.recommend.bean.PrivacyBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The privacy settings' recommendation switch, through the repository the settings page uses:
 * on by default, saved off, read back off.
 */
@RunWith(RobolectricTestRunner::class)
class PrivateSettingTest : BackendTest() {

    /**
     * Turns the callback fetch into a plain call: waitFor polls until fetchPrivacy has delivered a
     * non-null bean.
     */
    private fun read(repository: PrivacyRepository): PrivacyBean {
        var bean: PrivacyBean? = null
        repository.fetchPrivacy { bean = it }
        waitFor { bean != null }
        return bean!!
    }

    @Test
    fun turningRecommendationOffIsSavedAndReadBack() {
        signIn("32001")
        val repository = PrivacyRepository()
        assertEquals(1, read(repository).personalized_recommend)

        var saved: Boolean? = null
        repository.updatePrivacy("personalized_recommend", 0) { saved = it }
        waitFor { saved != null }

        assertEquals(true, saved)
        assertEquals(0, read(repository).personalized_recommend)
    }
}
