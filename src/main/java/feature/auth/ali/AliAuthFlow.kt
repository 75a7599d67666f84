/*
 * Runs one Ali real-person verification as a chain of callbacks. The repository fetches
 * verification data, the SDK verifier checks the user with that data, and the repository then
 * fetches or reports the outcome by the data's ticket id.
 */
package feature.auth.ali

import app.core.common.utils.AppContext
import app.log2.Logger
import com.daltavia.feature.auth.ali.repository.data.AliAuthResponse
import app.auth.ali.repository.AuthRepository
import app.auth.ali.sdk.AliAuthVerifier
import app.auth.ali.request.AliAuthRequest

internal class AliAuthFlow(
        private val repository: AuthRepository,
        private val aliAuth: AliAuthVerifier,
        private val logger: Logger
) : AliAuthContract {

    private val TAG = AliAuthFlow::class.java.simpleName

    companion object {
        /**
         * Runs when the class is first initialized, so the SDK is set up before any flow starts.
         */
        init {
            AliSdkInitializer.init(AppContext.get())
        }
    }

    override fun startAuth(param: AliAuthRequest, callback: (success: Boolean, errorMsg: String?) -> Unit) {
        logger.verbose(TAG, "startAuth ::param = $param")
        repository.getAliAuth(param) { success, error, data: AliAuthResponse? ->
            if (success && data != null) {
                aliAuth.start(data) { success, code, errorMsg ->
                    if (success) {
                        logger.info(TAG, "startAuth :: RPVerify : finished")
                        // A true lookup result gives a null message, and anything else reports
                        // "get result failed".
                        repository.getAliAuthResult(data.ticket_id) {
                            logger.info(TAG, "startAuth :: RPVerify : finished :success = $success")
                            callback(it, if (it == true) null else "get result failed")
                        }
                    } else {
                        logger.info(TAG, "startAuth :: RPVerify : exception, reason = $errorMsg")
                        // The caller learns of the failure before it is posted to the repository,
                        // with the SDK code sent as text.
                        callback(false, errorMsg)
                        repository.postAliAuthFail(data.ticket_id, code.toString(), errorMsg ?: "")
                    }
                }
            } else {
                logger.error(TAG, "startAuth :: getAliAuth failed, api error")
                callback(false, error)
            }
        }
    }
}
