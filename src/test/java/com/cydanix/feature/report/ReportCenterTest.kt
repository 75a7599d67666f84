package com.cydanix.feature.report

import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation.NavigationManager
import app.router.Router
import backend.BackendTest
import backend.signIn
import backend.waitFor
import com.daltavia.core.navigation.container.NavHostActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Reporting a member from the report center ("/feedback/report_center"), opened by the router as
 * the app registers it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ReportCenterTest : BackendTest() {

    @Test
    fun aReportedMemberIsRecordedByTheBackend() {
        signIn("45001")
        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        activity.setContentView(com.laifeiyu.R.layout.activity_main)
        activity.setNavRoot(com.laifeiyu.R.id.app_rooter_container)
        NavigationManager.setDefaultNavigator(activity.navigator)
        NavigationManager.setEntryPoint(Fragment())
        shadowOf(Looper.getMainLooper()).idle()

        // member_id names the member reported; the signed-in 45001 is the reporter, as the
        // assertions below show.
        Router.navigate("/feedback/report_center", "member_id" to "45002", "report_source" to "4")
        fun categories() = activity.findViewById<RecyclerView?>(R.id.rv_report_first)
        // Waits for all six categories and for the holder at position 1 to be laid out, since the
        // click needs its view.
        waitFor { categories()?.run { adapter?.itemCount == 6 && findViewHolderForAdapterPosition(1) != null } == true }
        categories()!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.rv_layout).performClick()
        activity.findViewById<EditText>(R.id.et_reason).setText("asks for money")
        activity.findViewById<android.view.View>(R.id.tv_submit).performClick()

        val reports = backend.state.msgs.reports
        // The reports list is read under its own lock, as the backend adds to it from its own
        // threads.
        waitFor { synchronized(reports) { reports.any { it.optString("member_id") == "45001" } } }
        val report = synchronized(reports) { reports.first { it.optString("member_id") == "45001" } }
        assertEquals("45002", report.getString("reported_member_id"))
        // Position 1, the second category, is recorded as category_id "2". Its desc is
        // "Fraud->asks for money", the category name and the typed reason joined by "->".
        assertEquals("2", report.getString("category_id"))
        assertEquals("Fraud->asks for money", report.getString("desc"))
        assertEquals("4", report.getString("source"))
    }
}
