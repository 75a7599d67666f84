package app.module.report.data.model

/**
 * The kind of a submission to the report API; its value is sent as report_type.
 */
enum class ReportType(val value: Int) {
    REPORT(1),
}
