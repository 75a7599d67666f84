/*
 * Holds mutable fields for one HTTP call: start time, DNS, TCP, TLS and first-package costs, total
 * cost, request and response sizes, response code, host and IP list.
 */
package com.daltavia.apm.core.tools.monitor.jobs.okhttp

import com.daltavia.apm.core.tools.monitor.base.BaseData

class OkHttpData2 : BaseData() {
    var startTime = 0L

    var dnsCost = 0L

    var tcpCost = 0L

    var tlsCost = 0L

    var firstPackageCost = 0L

    var costTime: Long = 0

    var url: String? = null

    var method: String? = null

    var requestSize: Long = 0

    var responseSize: Long = 0

    var responseCode: Int = 0

    var hostName: String = ""

    var ipList: List<String>? = null

}
