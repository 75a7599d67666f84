/*
 * Central dispatcher for business error codes from API responses. handleError logs every call and
 * acts only on the listed codes: it shows an appeal dialog, opens the no-coin dialog, forwards to
 * AuthEntry, shows a forbidden-words dialog or shows a toast. Other codes are only logged. Both
 * dialog helpers switch to the main thread before touching UI or the shared appealShowing flag.
 */
package app.payment.error

import feature.auth.entry.AuthEntry
import app.log2.Log2
import app.navigation.NavigationManager
import app.queue.ThreadUtils
import app.router.Router
import feature.dialog.TextHintDialogs
import app.util.android.JsonUtil
import common.ui.ToastUtils
import com.quabevex.conversation.ForbiddenWordsDialogUI
import org.json.JSONObject

/**
 * 统一处理错误码，以及错误参数
 */
object ApiErrorHandler {

    private const val LOG_TAG = "a"

    /**
     * Only read and written inside main-thread blocks. It stays true from the moment the appeal
     * dialog is built until its exit action runs.
     */
    private var appealShowing = false

    fun handleError(httpCode: Int, code: Int, error: String?, params: JSONObject?) {
        Log2.error(
            LOG_TAG,
            "handle :: httpCode = $httpCode code = $code, error = $error, params = $params"
        )
        when (code) {
            10001 -> {
                //解封申诉提示弹窗
                handleAppeal(error)
            }
            10004 -> {
                // 用户积分余额不足,  需要提示购买积分
                Router.navigate2("/pay/no_coin_dialog")
            }
            // The params are converted to a map before forwarding. The error text is passed
            // through unchanged.
            10015 -> {
                AuthEntry.reportError(code, error, JsonUtil.toMap(params))
            }
            10020 -> {
                handleForbidden(error, JsonUtil.toMap(params))
            }
            // A null message shows nothing for this code.
            60000 -> {
                if (error != null) {
                    ToastUtils.show(error)
                }
            }
        }
    }

    /**
     * 解封申诉提示弹窗
     */
    fun handleAppeal(
        message: String?
    ) {
        ThreadUtils.runOnMainThread {
            // Guarding here keeps repeated 10001 errors from stacking dialogs. Later calls are
            // dropped while one is open.
            if (appealShowing) {
                Log2.info(LOG_TAG, "handleAppeal :: is showing dialog, skipped")
                return@runOnMainThread
            }
            appealShowing = true

            Log2.info(LOG_TAG, "handleAppeal :: disable appeal dialog")

            NavigationManager.showDialog(
                TextHintDialogs.showTextHintDialog {
                    setTitle2("账号已被封禁")
                    setContent2(message ?: "")
                    singleButton("确定")
                    // Clearing the flag on exit lets the next appeal error show a dialog again.
                    setOnExitAction {
                        appealShowing = false
                    }
                }
            )
        }
    }

    fun handleForbidden(
        error: String?,
        params: Map<String, Any?>,
    ) {
        ThreadUtils.runOnMainThread {
            Log2.info(LOG_TAG, "handleForbidden :: error:$error")
            // All three params are read as strings. A missing key gives null.
            val text = params["text"]?.toString()
            // A non-numeric ts, such as "abc", becomes null and is passed to the dialog as null.
            val ts = params["ts"]?.toString()?.toLongOrNull()
            // toBoolean is true only for "true" in any letter case. For example, "TRUE" opens the
            // dialog, while "1" or a missing key falls back to the toast.
            val window = params["window"]?.toString()?.toBoolean()
            if (window == true) {
                Log2.info(LOG_TAG, "handleForbidden :: window ::$window ")

                ForbiddenWordsDialogUI().apply {
                    // The dialog cannot be dismissed by back press or outside touch, and it gets
                    // the text and ts values from params.
                    isCancelable = false
                    content = text
                    time = ts
                }.also { NavigationManager.showDialog(it) }

            } else {
                // When there is no window and no error text, nothing is shown.
                if (error != null) {
                    ToastUtils.show(error)
                }
            }
        }
    }
}
