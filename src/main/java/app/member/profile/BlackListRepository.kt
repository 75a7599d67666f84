/*
 * Wraps the block-list and pay-fee-switch requests of RelationApi behind callbacks of the form
 * (success, payload). Each method builds its call and returns quietly, without invoking its
 * callback, when that call is null. Otherwise it enqueues the call: a successful response passes
 * its data, and an unsuccessful one passes null or the server error. A thrown error is first
 * handed to ApiErrorHandler and printed, then reported as (false, null).
 */
package app.member.profile

import android.text.TextUtils
import app.core.common.api.ApiErrorHandler
import app.network.api.ApiClient
import app.router.RouterCore
import com.obdavex.member.data.BlackListBean
import com.obdavex.member.data.PayFeeSwitchResult
import common.ui.DialogHelper

object BlackListRepository {

    /**
     * The page number goes straight into the query. An unsuccessful response yields (false, null),
     * so callers cannot tell it apart from an exception.
     */
    fun fetchBlackList(page: Int, callback: (Boolean, BlackListBean?) -> Unit) {
        val call = ApiClient.createDefaultService(RelationApi::class.java)
            .getBlackList(page) ?: return
        call.enqueue {
            onSuccess { success, response ->
                if (success) {
                    callback(true, response.data)
                } else {
                    callback(false, null)
                }
            }
            onError {
                ApiErrorHandler.handleException(DialogHelper.getContext(), it)
                it?.printStackTrace()
                callback(false, null)
            }
        }
    }

    /**
     * Same flow as fetchBlackList, without a page; the success payload is the PayFeeSwitchResult
     * data.
     */
    fun fetchPayFeeSwitch(callback: (Boolean, PayFeeSwitchResult?) -> Unit) {
        val call = ApiClient.createDefaultService(RelationApi::class.java)
            .getPayFeeSwitch() ?: return
        call.enqueue {
            onSuccess { success, response ->
                if (success) {
                    callback(true, response.data)
                } else {
                    callback(false, null)
                }
            }
            onError {
                ApiErrorHandler.handleException(DialogHelper.getContext(), it)
                it?.printStackTrace()
                callback(false, null)
            }
        }
    }

    fun updatePayFeeSwitch(status: Int?, callback: (Boolean, PayFeeSwitchResult?) -> Unit) {
        val call = ApiClient.createDefaultService(RelationApi::class.java)
            .updatePayFeeSwitch(status ?: 0)
            ?: return
        call.enqueue {
            onSuccess { success, response ->
                if (success) {
                    callback(true, response.data)
                } else {
                    callback(false, null)
                }
            }
            onError {
                ApiErrorHandler.handleException(DialogHelper.getContext(), it)
                it?.printStackTrace()
                callback(false, null)
            }
        }
    }

    /**
     * A null or empty memberId only logs an error and returns, so the callback is never called. On
     * success the string is the response data, falling back to the server error when data is null.
     * On failure it is the server error, and after an exception it is null.
     */
    fun blockMember(memberId: String?, block: Boolean, callback: (Boolean, String?) -> Unit) {
        if (TextUtils.isEmpty(memberId)) {
            RouterCore.logger.error("BlackListRepository", "follow::fail::memberId is empty")
            return
        }

        // block = true sends the "block" action and false sends "cancel".
        val action = if (block) "block" else "cancel"
        val call = ApiClient.createDefaultService(RelationApi::class.java)
            .blockMember(memberId!!, action) ?: return
        call.enqueue {
            onSuccess { success, response ->
                if (success) {
                    callback(true, response.data ?: response.error)
                } else {
                    callback(false, response.error)
                }
            }
            onError {
                ApiErrorHandler.handleException(DialogHelper.getContext(), it)
                it?.printStackTrace()
                callback(false, null)
            }
        }
    }
}
