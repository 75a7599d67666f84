package app.chat.conversation

import android.os.Looper
import app.conversation.callback.ReportView
import backend.BackendTest
import backend.signIn
import backend.waitFor
import com.garsavo.bean.net.ReportCenterEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Reporting a member from the chat: the report reasons are fetched, and the report sent with the
 * chosen reason is taken by the server.
 */
@RunWith(RobolectricTestRunner::class)
class ReportPresenterTest : BackendTest() {

    private var reasons: List<ReportCenterEntity.ReportData>? = null
    private var submitted: Boolean? = null

    private val view = object : ReportView {
        override fun notifyReportData(dataList: ArrayList<ReportCenterEntity.ReportData>?) {
            reasons = dataList
        }

        override fun onSubmitReportResult(b: Boolean) {
            submitted = b
        }
    }

    @Test
    fun aReportWithAChosenReasonIsTakenByTheServer() {
        signIn("35002", "Bo")
        signIn("35001", "Ada")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val presenter = ReportPresenter(view)
        presenter.showError("35002")
        waitFor { reasons != null }
        val reason = reasons!!.first()

        val before = backend.state.msgs.reports.size
        presenter.sendImageMessage("35002", reason.title + "->" + "Rude", reason.cid!!, "0", reason.title, "chat", "", arrayListOf())
        waitFor { submitted != null }
        assertEquals(true, submitted)
        assertEquals(before + 1, backend.state.msgs.reports.size)
        assertEquals(reason.cid, backend.state.msgs.reports.last().getString("category_id"))
    }
}
