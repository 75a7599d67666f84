package auth.presenter

import app.common.model.verify.VerifyType
import auth.data.service.AuthService2

/**
 * 认证 ｜ 指挥官
 */
internal interface AuthPresenter {

    /**
     * 开始认证
     *
     * @param authScene 认证场景
     * @param service 第三方认证接入商
     * @param realName 真实姓名
     * @param idCardNo 身份证号
     * @param source 认证来源
     */
    fun startAuth(
        authScene: VerifyType,
        service: AuthService2? = null,
        realName: String? = null,
        idCardNo: String? = null,
        source: Int = 0
    )

    /**
     * 取消前的埋点
     *
     * @param skipExit 跳过退出
     */
    fun cancel(skipExit: Boolean = false)
}
