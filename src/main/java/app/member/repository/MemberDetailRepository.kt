/*
 * Wraps member-related network calls (detail, follow, unfollow, block, relation query and greeting
 * requests) in a stateless singleton. Each method builds a MemberRelationApi service through
 * ApiClient and enqueues one asynchronous request. Results reach callers only through the passed
 * lambdas, as a nullable value or as a success flag plus payload. Every onError branch passes the
 * throwable to ApiErrorHandler with the context from DialogHelper, prints the stack trace and
 * reports failure through the callback. Some methods check the id first, and all of them except
 * getMemberDetail return without calling back when it is empty.
 */
package app.member.repository

import android.text.TextUtils
import app.config.MemberDetailLog
import app.core.common.api.ApiErrorHandler
import app.network.api.ApiClient
import app.util.parse.isNullish
import com.obdavex.member.detail.api.MemberRelationBean
import com.obdavex.member.detail.data.SayHelloBean
import com.obdavex.member.detail.data.SayHiBean
import com.daltavia.core.common.bean.member.Member
import common.ui.DialogHelper
import common.ui.ToastUtils

/**
 * Holds no state besides TAG, so the methods can be called in any order, and a new service is
 * created on each call.
 */
object MemberDetailRepository {

    private const val TAG = "MemberDetailRepository"

    /**
     * The callback gets the response data on success, and null for an empty id, a failed response
     * or a network error, so null alone does not tell which case happened.
     */
    fun getMemberDetail(memberId: String?, callback: (Member?) -> Unit) {
        if (TextUtils.isEmpty(memberId)) {
            MemberDetailLog.log.e(TAG, "getMemberDetail:: memberId is null")
            callback(null)
            return
        }
        val api = ApiClient.createDefaultService(MemberRelationApi::class.java)
        // The fallback to an empty string only satisfies the non-null parameter, because a null id
        // has already returned above.
        api.getMemberInfo(memberId ?: "").enqueue {
            onSuccess { isSuccess, response ->
                when {
                    isSuccess -> {
                        callback(response.data)
                    }
                    else -> {
                        callback(null)
                    }
                }
            }
            onError { throwable ->
                ApiErrorHandler.handleException(DialogHelper.getContext(), throwable)
                throwable?.printStackTrace()
                callback(null)
            }
        }
    }

    /**
     * @param memberId 成员的 Id
     * @param callback: boolean 的参数表示是否请求成功了
     */
    fun follow(memberId: String?, callback: (Boolean, String?) -> Unit) {
        // Unlike getMemberDetail, an empty id is only logged here and the callback is not invoked,
        // so callers must not wait on a reply in that case.
        if (TextUtils.isEmpty(memberId)) {
            MemberDetailLog.log.e(TAG, "follow::fail::memberId is empty")
            return
        }
        val api = ApiClient.createDefaultService(MemberRelationApi::class.java)
        // The non-null assertion cannot throw, because TextUtils.isEmpty returns true for null and
        // that path has already returned.
        api.follow(memberId!!).enqueue {
            onSuccess { isSuccess, response ->
                when {
                    isSuccess -> {
                        // On success the second argument is the response data string, which may
                        // itself be null.
                        callback(true, response.data)
                    }
                    else -> {
                        // 失败时将服务端返回的 error 作为 toast 提示
                        callback(false, null)
                        // The callback runs before the toast, and the toast is skipped when the
                        // server sent no error text.
                        if(!TextUtils.isEmpty(response.error)) ToastUtils.show(response.error)
                    }
                }
            }
            onError { throwable ->
                ApiErrorHandler.handleException(DialogHelper.getContext(), throwable)
                throwable?.printStackTrace()
                callback(false, null)
            }
        }
    }

    /**
     * @param memberId 成员的 Id
     * @param callback: boolean 的参数表示是否请求成功了
     */
    fun unfollow(memberId: String?, callback: (Boolean, String?) -> Unit) {
        // Same contract as follow: an empty id is logged and returns without a callback, and only
        // the endpoint differs.
        if (TextUtils.isEmpty(memberId)) {
            MemberDetailLog.log.e(TAG, "follow::fail::memberId is empty")
            return
        }
        val api = ApiClient.createDefaultService(MemberRelationApi::class.java)
        api.unfollow(memberId!!).enqueue {
            onSuccess { isSuccess, response ->
                when {
                    isSuccess -> {
                        callback(true, response.data)
                    }
                    else -> {
                        // 失败时将服务端返回的 error 作为 toast 提示
                        callback(false, null)
                        if(!TextUtils.isEmpty(response.error)) ToastUtils.show(response.error)

                    }
                }
            }
            onError { throwable ->
                ApiErrorHandler.handleException(DialogHelper.getContext(), throwable)
                throwable?.printStackTrace()
                callback(false, null)
            }
        }
    }

    fun block(memberId: String?, isBlock: Boolean, callback: (Boolean, String?) -> Unit) {
        if (TextUtils.isEmpty(memberId)) {
            MemberDetailLog.log.e(TAG, "follow::fail::memberId is empty")
            return
        }
        val api = ApiClient.createDefaultService(MemberRelationApi::class.java)
        // The flag becomes the action string sent to the server: true gives "block" and false
        // gives "cancel".
        api.block(memberId!!, if (isBlock) "block" else "cancel").enqueue {
            onSuccess { isSuccess, response ->
                when {
                    isSuccess -> {
                        // On success this falls back to the error text when data is null, so data
                        // null with error "done" yields callback(true, "done"). On failure the
                        // error text goes to the caller instead of being shown as a toast, as
                        // follow does.
                        callback(true, response.data ?: response.error)
                    }
                    else -> {
                        // 其他错误码时
                        callback(false, response.error)
                    }
                }
            }
            onError { throwable ->
                ApiErrorHandler.handleException(DialogHelper.getContext(), throwable)
                throwable?.printStackTrace()
                callback(false, null)
            }
        }
    }

    fun relation(memberId: String?, callback: (MemberRelationBean?) -> Unit) {
        if (TextUtils.isEmpty(memberId)) {
            MemberDetailLog.log.d(TAG, "getRelationWithId::fail::target_id is empty")
            return
        }
        val api = ApiClient.createDefaultService(MemberRelationApi::class.java)
        // Because of the safe call, if queryRelation returns null then no request is sent and the
        // callback is never invoked.
        api.queryRelation(memberId!!)?.enqueue {
            onSuccess { isSuccess, response ->
                when {
                    isSuccess -> {
                        callback(response.data)
                    }
                    else -> {
                        callback(null)
                    }
                }
            }
            onError { throwable ->
                ApiErrorHandler.handleException(DialogHelper.getContext(), throwable)
                throwable?.printStackTrace()
                callback(null)
            }
        }
    }

    fun sayHello(memberId: String?, action: (Boolean, SayHelloBean?) -> Unit) {
        // There is no emptiness check here: the id is wrapped as given, even when null, into a
        // one-element list, so "42" becomes ["42"].
        val list = arrayListOf(memberId)
        ApiClient.createDefaultService(MemberRelationApi::class.java).sayHello(list).enqueue {
            onSuccess { success, response ->
                if (success) {
                    action(true, response.data)
                }else {
                    action(false, null)
                    if(!TextUtils.isEmpty(response.error)){
                        // The error is shown only for code 50001 with non-empty text, so other
                        // failures are reported only through the false callback.
                        if (response.code == 50001) ToastUtils.show(response.error)
                    }
                }
            }
            onError { t ->
                ApiErrorHandler.handleException(DialogHelper.getContext(), t)
                t?.printStackTrace()
                action(false, null)
            }
        }
    }

    fun querySayHello(memberId: String?, action: (Boolean, SayHelloBean?) -> Unit) {
        val list = arrayListOf(memberId)
        // Uses the accost endpoint with the same list shape. If the service returns null, the safe
        // call skips both the request and the callback, and failed responses show no toast.
        ApiClient.createDefaultService(MemberRelationApi::class.java).accost(list)?.enqueue {
            onSuccess { isSuccess, response ->
                if (isSuccess) {
                    action(true, response.data)
                } else {
                    action(false, null)
                }
            }
            onError { t ->
                ApiErrorHandler.handleException(DialogHelper.getContext(), t)
                t?.printStackTrace()
                action(false, null)
            }
        }
    }

    fun sayHi(targetId: String?, callback: (Boolean, SayHiBean?) -> Unit) {
        if (TextUtils.isEmpty(targetId)) {
            MemberDetailLog.log.e(TAG, "sayHi::fail::targetId is empty")
            return
        }
        val api = ApiClient.createDefaultService(MemberRelationApi::class.java)
        api.sayHi(targetId!!).enqueue {
            onSuccess { isSuccess, response ->
                when {
                    isSuccess -> {
                        callback(true, response.data)
                    }
                    else -> {
                        callback(false, null)
                        // The toast appears only for code 50001 when isNullish reports the error
                        // text as present, and the callback has already run with false.
                        if (response.code == 50001 && !response.error.isNullish()) {
                            ToastUtils.show(response.error)
                        }
                    }
                }
            }
            onError { throwable ->
                ApiErrorHandler.handleException(DialogHelper.getContext(), throwable)
                throwable?.printStackTrace()
                callback(false, null)
            }
        }

    }

}
