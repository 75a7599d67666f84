/*
 * Contract for reporting a market activation; the callback receives the outcome, server result, a
 * detail string, a nonce, and the common arguments used.
 */
package market.active.report

import com.daltavia.core.market.model.ActiveResult

interface ActiveReporter {
    fun reportActive(channelName: String,
                     appName: String,
                     distinctId: String,
                     callback: (isSuccess: Boolean, activeResult: ActiveResult?, resultDetail: String, nonce: String, commonArgsPair: Pair<Map<String, String>, String>) -> Unit)
}
