/*
 * Records raw start and end timestamps for one HTTP call and each of its phases, along with
 * request and response metadata. The cost functions work out durations by subtraction each time
 * they are called. clone copies the record into a new instance.
 */
package com.daltavia.apm.core.tools.monitor.jobs.okhttp

import com.daltavia.apm.core.tools.monitor.base.BaseData

class OkHttpData3() : BaseData() {
    var startAt = 0L // 开始时间

    var dnsStartAt = 0L

    var dnsEndAt = 0L

    var tcpStartAt = 0L

    var tcpEndAt = 0L

    var tlsStartAt = 0L

    var tlsEndAt = 0L

    var firstPackageStartAt = 0L

    var firstPackageEndAt = 0L

    var endAt = 0L

    var url: String? = null

    var method: String? = null

    var requestSize: Long = 0

    var responseSize: Long = 0

    var responseCode: Int = 0

    var hostName: String = ""

    var message: String = ""

    var stack_track: String = ""

    var ipList: List<String>? = null

    /**
     * Each cost is end minus start, so a phase whose end is still 0 gives a negative value; for
     * example, dnsStartAt 100 and dnsEndAt 130 give a dnsCost of 30.
     */
    fun allCost() =
        endAt - startAt

    fun dnsCost() =
        dnsEndAt - dnsStartAt

    fun tcpCost() =
        tcpEndAt - tcpStartAt

    fun tlsCost() =
        tlsEndAt - tlsStartAt

    fun firstPackageCost() =
        firstPackageEndAt - firstPackageStartAt

    /**
     * Copies every field except message and stack_track, which stay empty in the copy; ipList is
     * the same list object, not a new list.
     */
    fun clone() =
        OkHttpData3().apply {
            url = this@OkHttpData3.url
            method = this@OkHttpData3.method
            requestSize = this@OkHttpData3.requestSize
            responseSize = this@OkHttpData3.responseSize
            responseCode = this@OkHttpData3.responseCode
            hostName = this@OkHttpData3.hostName
            ipList = this@OkHttpData3.ipList
            startAt = this@OkHttpData3.startAt
            dnsStartAt = this@OkHttpData3.dnsStartAt
            dnsEndAt = this@OkHttpData3.dnsEndAt
            tcpStartAt = this@OkHttpData3.tcpStartAt
            tcpEndAt = this@OkHttpData3.tcpEndAt
            tlsStartAt = this@OkHttpData3.tlsStartAt
            tlsEndAt = this@OkHttpData3.tlsEndAt
            firstPackageStartAt = this@OkHttpData3.firstPackageStartAt
            firstPackageEndAt = this@OkHttpData3.firstPackageEndAt
            endAt = this@OkHttpData3.endAt
        }

}
