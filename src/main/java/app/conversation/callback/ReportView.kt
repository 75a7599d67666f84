/*
 * Screen callbacks that receive report category data and the result of submitting a report.
 */
package app.conversation.callback

import com.garsavo.bean.net.ReportCenterEntity
import java.util.ArrayList

interface ReportView {
    fun notifyReportData(dataList: ArrayList<ReportCenterEntity.ReportData>?)
    fun onSubmitReportResult(succeed: Boolean)
}
