/*
 * Callback-based contract over the verification endpoints, where results arrive asynchronously
 * through the cb lambdas instead of return values.
 */
package app.auth.ali.repository

import app.auth.ali.request.AliAuthRequest
import com.daltavia.feature.auth.ali.repository.data.AliAuthResponse

internal interface AuthRepository {

    fun postAliAuthFail(ticketId: String?, statusCode: String?, message: String)
    fun getAliAuth(param: AliAuthRequest, cb: (Boolean, String, AliAuthResponse?) -> Unit)
    fun getAliAuthResult(ticketId: String?, cb: (Boolean) -> Unit)
}
