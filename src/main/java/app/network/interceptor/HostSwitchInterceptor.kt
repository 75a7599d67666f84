/*
 * Moves traffic to a fallback host after a DNS failure. When the chain throws UnknownHostException
 * and the device reports a network connection, switchHost picks the first host in the configured
 * list that resolves and stores it in backupHost. That request still fails, but every later
 * request has its host rewritten to backupHost, keeping scheme, path and query. backupHost is
 * volatile and is read without locking, while the switch itself is done under a lock.
 */
package app.network.interceptor

import android.os.SystemClock
import app.core.LoggerHolder
import app.core.Sdk
import app.util.android.isNetworkConnected
import okhttp3.Interceptor
import okhttp3.Response
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * 访问一个host,如果域名无法解析
 * 则从一个预定义host列表中选择一个可用host作为当前备用host,后续所有请求都用当前的备用host
 */
internal class HostSwitchInterceptor : Interceptor {

    private val tag: String = HostSwitchInterceptor::class.java.simpleName

    @Volatile
    private var backupHost: String? = null

    /**
     * The list is read from Sdk.config on each call, so a change to it applies to the next switch.
     */
    private fun getHostList(): List<String> = Sdk.config.featureConfig.hostSwitch.hostList

    /**
     * Only UnknownHostException marks a host as unavailable; any other lookup error still counts
     * it as available.
     */
    private fun isHostAvailable(host: String): Boolean {
        LoggerHolder.logger.debug(tag, "isHostAvailable( host = $host )")
        var isOk = true
        try {
            InetAddress.getByName(host)
        } catch (e: Exception) {
            e.printStackTrace()

            isOk = e !is UnknownHostException
        }

        return isOk
    }

    /**
     * 如果备用host为空或与当前host相同,则切换到列表中第一个可用的host
     */
    private fun switchHost(currentHost: String) {
        if (getHostList().contains(currentHost)) {
            LoggerHolder.logger.info(tag, "switchHost :: un-listed host should not be switched, skipped")
            return
        }
        LoggerHolder.logger.debug(tag, "switchHost( currentHost = $currentHost )")
        // some other request already switch host
        val switchedHost = backupHost
        if (!switchedHost.isNullOrBlank() && switchedHost != currentHost) {
            LoggerHolder.logger.info(tag, "switchHost :: some other request already switch host to: $switchedHost, skipped")
            return
        }

        // prevent concurrent switch host
        synchronized(this) {
            // The check is repeated under the lock so that threads failing at the same time
            // resolve the list only once. If no listed host resolves, firstOrNull yields null and
            // requests go back to their own host.
            if (backupHost.isNullOrBlank() || backupHost == currentHost) {
                // get a host available
                backupHost = getHostList().firstOrNull { isHostAvailable(it) }
                LoggerHolder.logger.infoPersist(tag, "switchHost :: switched to: $backupHost", true)
            } else {
                LoggerHolder.logger.info(tag, "switchHost ::host already switched: $backupHost, skipped")
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = SystemClock.elapsedRealtime()
        val currentHost = chain.request().url.host
        try {
            val newHost = backupHost
            val response = if (!newHost.isNullOrBlank()) {
                LoggerHolder.logger.warn(tag, "intercept :: using backup host: ${newHost}")
                val builder = chain.request().newBuilder()
                val url = chain.request().url.newBuilder().host(newHost).build()
                builder.url(url)

                val request = builder.build()
                if (Sdk.config.debuggable) LoggerHolder.logger.verbose(
                    tag,
                    "intercept :: process : url = ${url.encodedPath}, uid = ${
                        request.headers("noncestr").let {
                            it
                        }
                    }, cost = ${SystemClock.elapsedRealtime() - startTime}"
                )
                // currentHost still holds the original request's host, so a failure here reports
                // the original host, not the backup.
                return chain.proceed(builder.build())
            } else chain.proceed(chain.request())
            return response
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            LoggerHolder.logger.errorPersist(tag, "intercept :: currentHost: $currentHost is unReachable, switching", true)

            // no network, abort
            if (isNetworkConnected(Sdk.context))
                switchHost(currentHost)
            throw e
        }

    }
}
