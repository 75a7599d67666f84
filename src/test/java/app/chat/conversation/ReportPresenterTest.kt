/*
 * Signs in two members and opens the report center by route for the first of them. The test then
 * picks a reason, types a detail and submits. Finally it reads the report the backend received,
 * which must name the signed-in member as the reporter and the routed member as the one reported.
 */
package app.chat.conversation

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.navigation.NavigationManager
import app.router.Router
import backend.AppScreens
import backend.signIn
import com.laifeiyu.R
import com.quabevex.conversation.ReportCenterFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Reporting a member from the chat's report center ("/msg/report_center", whose presenter is
 * ReportPresenter), opened by the router with the member as the app's callers name it.
 */
@RunWith(RobolectricTestRunner::class)
class ReportPresenterTest : AppScreens() {

    @Test
    fun theReportedMemberIsTheOneTheCenterWasOpenedFor() {
        signIn("46002", "Bo")
        // Ada signs in last, so she is the member doing the reporting.
        signIn("46001", "Ada")
        startApp()

        Router.navigate("/msg/report_center", "member_id" to "46002", "report_source" to "3")
        fun reasons() = (NavigationManager.getCurrentFragment() as? ReportCenterFragment)?.view?.findViewById<RecyclerView>(R.id.rv_report_first)
        // Waits until the reason list has laid out its second row, the one the test taps.
        runUntil("the report reasons") { reasons()?.findViewHolderForAdapterPosition(1) != null }
        reasons()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val center = NavigationManager.getCurrentFragment()!!.requireView()
        center.findViewById<EditText>(R.id.et_reason).setText("Rude")
        center.findViewById<View>(R.id.tv_submit).performClick()

        val reports = backend.state.msgs.reports
        runUntil("the report") { synchronized(reports) { reports.any { it.optString("member_id") == "46001" } } }
        val report = synchronized(reports) { reports.first { it.optString("member_id") == "46001" } }
        assertEquals("46002", report.getString("reported_member_id"))
        // The reason at position 1 maps to category 2. The description joins that reason's label
        // and the typed text with an arrow.
        assertEquals("2", report.getString("category_id"))
        assertEquals("Fraud->Rude", report.getString("desc"))
    }
}
