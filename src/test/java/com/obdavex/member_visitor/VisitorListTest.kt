/*
 * Covers the visitors page against the test backend. The first test records a visit: Cal loads
 * Bea's detail through MemberDetailRepository, then Bea is signed in again and
 * MemberVisitorListFragment is mounted in a NavHostActivity until its list has a row. The second
 * mounts the same page and destroys the activity before its list arrives. It then lets the backend
 * answer and idles the main looper, so any late result reaches a destroyed page.
 */
package com.obdavex.member_visitor

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.member.repository.MemberDetailRepository
import app.navigation.NavigationManager
import app.network.api.ApiClient
import backend.BackendTest
import backend.signIn
import backend.waitFor
import com.daltavia.core.navigation.container.NavHostActivity
import com.laifeiyu.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * "Who saw me": a member who opened my page is listed on my visitors page.
 */
@RunWith(RobolectricTestRunner::class)
class VisitorListTest : BackendTest() {

    @Test
    fun aMemberWhoOpenedMyPageIsListedOnMyVisitorsPage() {
        signIn("31001", "Bea")
        signIn("31002", "Cal")
        var opened = false
        // The load must go out while Cal is signed in, so the backend counts it as his visit. A
        // non-null detail in the callback ends the wait.
        MemberDetailRepository.getMemberDetail("31001") { opened = it != null }
        waitFor { opened }

        signIn("31001", "Bea")
        // The reset sits between the switch back to Bea and the page's first request.
        ApiClient.reset()
        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        // The layout, nav root and default navigator are set up before setEntryPoint, which places
        // the page through that navigator.
        activity.setContentView(R.layout.activity_main)
        activity.setNavRoot(R.id.app_rooter_container)
        NavigationManager.setDefaultNavigator(activity.navigator)
        NavigationManager.setEntryPoint(MemberVisitorListFragment())

        val list = { activity.findViewById<RecyclerView>(R.id.recycler_view) }
        // Polling waits until the RecyclerView exists and has laid out at least one row.
        waitFor { (list()?.childCount ?: 0) > 0 }
        assertEquals("Cal", list().getChildAt(0).findViewById<TextView>(R.id.text_nickname).text.toString())
    }

    @Test
    fun leavingMyVisitorsPageBeforeItsListArrivesDoesNotCrash() {
        signIn("31001", "Bea")
        val controller = Robolectric.buildActivity(NavHostActivity::class.java).setup()
        val activity = controller.get()
        activity.setContentView(R.layout.activity_main)
        activity.setNavRoot(R.id.app_rooter_container)
        NavigationManager.setDefaultNavigator(activity.navigator)
        NavigationManager.setEntryPoint(MemberVisitorListFragment())
        // Running the pending transactions attaches the fragment now, so it is on screen before
        // the teardown below.
        activity.supportFragmentManager.executePendingTransactions()

        // The activity is destroyed first and the calls are answered after, so the page's result
        // arrives with no live view.
        controller.pause().stop().destroy()
        callsAnswered()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
