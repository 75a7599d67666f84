/*
 * Drives identity authentication. startAuth puts the view into loading with no error and hands a
 * request to the Ali contract, whose callback reaches completeAuth. completeAuth then either
 * reports success, exits and publishes a success flag and refresh event, or shows an error toast
 * and sets the error state. cancel sends analytics and a failure flag under the same key.
 */
package auth.presenter

import android.app.Activity
import app.analytics.event.EventBus
import app.analytics.sensors.UserPlugin
import app.common.event.EventBusUtils
import app.common.event.RefreshEvent
import app.common.model.verify.VerifyType
import common.ui.ToastUtils
import app.log2.Logger
import app.queue.ThreadUtils
import app.router.Router
import feature.auth.ali.AliAuthContract
import app.auth.ali.request.AliAuthRequest
import auth.data.service.AuthService2
import auth.repository.Repository
import com.daltavia.feature.auth.R

/**
 * 认证 ｜ 指挥官
 *
 * @param activity 窗体
 * @param view 区域
 * @param repository 仓库
 * @param aliAuthService 阿里认证
 * @param sensorsService 神策
 * @param logger 日志
 */
internal class AuthPresenterImpl(
    activity: Activity,
    private val view: AuthView,
    private val repository: Repository,
    private val aliAuthService: AliAuthContract,
    private val sensorsService: UserPlugin,
    private val logger: Logger
) : AuthPresenter {

    private val TAG = AuthPresenterImpl::class.java.simpleName

    override fun startAuth(
        authScene: VerifyType,
        service: AuthService2?,
        realName: String?,
        idCardNo: String?,
        source: Int
    ) {
        logger.verbose(
            TAG,
            "startAuth :: scene = ${authScene.value}, service = ${service?.value}" +
                ", realName = $realName, idCardNo = $idCardNo, source = $source"
        )
        // Both states are reset before each request, so a retry after a failure clears the earlier
        // error state.
        view.setLoading(true)
        view.setError(false)

        // The service argument is only logged here; the request always goes through
        // AuthService2.ALI_AUTH.
        startAuthInternal(authScene, AuthService2.ALI_AUTH, realName, idCardNo, source)
    }

    private fun startAuthInternal(
        authScene: VerifyType,
        service: AuthService2,
        realName: String?,
        idCardNo: String?,
        source: Int
    ) {
        logger.verbose(
            TAG,
            "startAuthInternal :: scene = ${authScene.value}, service = ${service.value}" +
                ", realName = $realName, idCardNo = $idCardNo, source = $source"
        )
        val request = AliAuthRequest(
            authScene = authScene,
            realName = realName,
            idCardNo = idCardNo,
            source = source
        )
        // Any other service reports failure with no message, which ends in the generic error
        // toast.
        when (service) {
            AuthService2.ALI_AUTH -> aliAuthService.startAuth(param = request, callback = { isSuccess, errMsg ->
                completeAuth(isSuccess, errMsg)
            })
            else -> completeAuth(false, null)
        }
    }

    private fun completeAuth(isSuccess: Boolean, errMsg: String?) {
        logger.verbose(TAG, "completeAuth :: success = $isSuccess, errMsg = $errMsg")
        // View and toast updates are posted to the main thread, whatever thread the callback runs
        // on.
        ThreadUtils.runOnMainThread {
            view.setLoading(false)
            if (isSuccess) {
                ToastUtils.show(R.string.auth_api_success)
                view.exit(isSuccess)
                // Publishes true under the same 'auth_complete' key that cancel sets to false.
                Router.publishFlag("auth_complete", "success", true)
                EventBusUtils.post(RefreshEvent())
            } else {
                // A null or blank message falls back to the generic error string.
                if (!errMsg.isNullOrBlank()) {
                    ToastUtils.show(errMsg)
                } else {
                    ToastUtils.show(R.string.auth_api_error)
                }
                view.setError(true)
            }
        }
    }

    override fun cancel(skipExit: Boolean) {
        logger.info(TAG, "trackCancel ::")
        // With skipExit true the view stays open, but the analytics event and failure flag are
        // still sent.
        if (skipExit.not()) {
            view.exit(false)
        }
        sensorsService.track(EventBus())
        Router.publishFlag("auth_complete", "success", false)
    }
}
