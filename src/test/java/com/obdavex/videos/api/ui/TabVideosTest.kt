package com.obdavex.videos.api.ui

import backend.BackendTest
import backend.signIn
import backend.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The videos tab loads one card per other member from the server, through its view model.
 */
@RunWith(RobolectricTestRunner::class)
class TabVideosTest : BackendTest() {

    @Test
    fun theVideosTabListsTheOtherMembersCards() {
        // Ids that sort first: the first page holds them, whoever else the shared backend has.
        backend.state.addMember(JSONObject().put("member_id", "0036002").put("nickname", "Ivy"))
        signIn("0036001")
        val model = TabVideoViewModel()

        model.loadVideos()

        waitFor { model.videoList.any { it.id == "0036002" } }
        assertEquals("Ivy", model.videoList.first { it.id == "0036002" }.nickname)
        assertFalse(model.videoList.any { it.id == "0036001" })
        assertEquals(false, model.emptyState.value)
    }
}
