package app.login.remote

import com.obdavex.feature.login.common.bean.LoginBean
import com.daltavia.core.common.api.ResponseBaseBean

/**
 * Receives the map built by JVerifyLoginPresenter: loginToken, action, and auth_id only for
 * binding.
 */
interface JVerifyLoginService {
    /**
     * 极光认证登录
     */
    @o.z.o("/auth/v1/jiguang_auth")
    fun jVerifyLogin(@o.z.u params: Map<String, String>): o.b<ResponseBaseBean<LoginBean>>
}
