/*
 * Handles the route to the member deletion phone auth page by first posting a logout request. Only
 * when the server answers with code zero does it open the phone auth fragment; other codes show
 * the server error, or a fallback toast if that is blank. The route returns null at once, before
 * the request completes.
 */
package member.delete.route

import app.network.api.ApiClient
import app.network.api.call.ApiResult2
import app.network.api.call.UnifiedCall.UnifiedCallback
import app.navigation.NavigationManager
import app.router.route.Route2
import com.cydanix.feature.member.delete.view.MemberDeletePhoneAuthFragment
import common.ui.ToastUtils
import member.delete.DeleteFeatures
import member.delete.api.MemberDeleteApi

/** 跳转到注销手机验证页面 */
object MemberDeleteRoute {

    private val TAG = "a"

    fun goPhoneAuth(route: Route2): Any? {
        DeleteFeatures.deleteFeature.info(TAG,"goPhoneAuthFragment ::")
        ApiClient.createDefaultService(MemberDeleteApi::class.java)
            .requestLogout()
            .enqueue(PhoneAuthRequest)

        return null
    }

}

private object PhoneAuthRequest : (UnifiedCallback<Any>) -> Unit {

    private object PhoneAuthHandler : (Boolean, ApiResult2<Any>) -> Unit {
        override fun invoke(
            success: Boolean,
            response: ApiResult2<Any>
        ) {
            // The choice depends only on response.code; the success flag is not read.
            if (response.code == 0) {
                NavigationManager.navigateFragment(MemberDeletePhoneAuthFragment())
            } else {
                ToastUtils.show((response.error ?: "").ifBlank { "请求错误" })
            }
        }

    }

    override fun invoke(
        receiver: UnifiedCallback<Any>
    ) {
        receiver.onSuccess(PhoneAuthHandler)
    }
}
