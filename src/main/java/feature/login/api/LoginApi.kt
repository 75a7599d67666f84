package feature.login.api

import app.network.api.call.UnifiedCall
import com.obdavex.feature.login.common.bean.LoginBean
import o.z.o_2
import o.z.u

/**
 * Each call yields a UnifiedCall carrying a LoginBean; params are plain string pairs.
 */
interface LoginApi {

    /**
     * 微信授权登录
     */
    @o_2("/auth/v1/wx_auth")
    fun requestWxAuth(@u params: Map<String, String>): UnifiedCall<LoginBean>
}
