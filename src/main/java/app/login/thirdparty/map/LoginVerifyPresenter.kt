/*
 * Routes the result of a login verification call. processVerifyResult ignores failed or empty
 * results. For the action "login" it stores the member and opens the home screen. For "logouting"
 * it shows a revoke dialog: WeChat gets a static one, and other types get one whose positive
 * button calls AccountRevokeRepo and logs in only if that request succeeds. Any other action hands
 * the data to the VerifyCallback view, which then binds or registers.
 */
package app.login.thirdparty.map

import com.obdavex.feature.login.R
import com.obdavex.feature.login.common.bean.LoginBean
import com.daltavia.core.common.bean.member.Member
import app.common.event.EventBusUtils
import app.login.repo.AccountRevokeRepo
import app.member.MemberManager
import app.member.event.AuthEvent
import app.navigation.NavigationManager
import app.router.Router
import common.ui.ToastUtils
import feature.dialog.DialogBuilder
import feature.dialog.TextHintDialogs
import login.common.type.LoginType
import login.init.LoginLog

/** 根据登录接口校验结果处理分发-登录主页、绑定页、注册页 **/
class LoginVerifyPresenter(private val view: VerifyCallback, private val repo: AccountRevokeRepo) {

    private val tag = LoginVerifyPresenter::class.java.simpleName

    /** 登录成功跳转首页 **/
    private fun performLogin(data: LoginBean) {
        // The session is saved before AuthEvent is posted and before navigating to /home, so both
        // happen once MemberManager already holds the id and token.
        MemberManager.saveUserId(data.id)
        MemberManager.saveAuthToken(data.token)
        MemberManager.getMemberStore().saveMember(Member().apply {
            id = data.id
            member_id = data.member_id
            token = data.token
            nickname = data.nickname
        })
        // A null id or token is posted as an empty string, and the event is still sent.
        EventBusUtils.post(AuthEvent(data.id ?: "", data.token ?: ""))
        Router.navigate2("/home")
    }

    /** 注销状态-注销审批中 **/
    private object CancelNoticeDialog {
        /**
         * Fills the given DialogBuilder with notice text and a single button; it is passed to
         * TextHintDialogs as a function reference.
         */
        fun buildCancelNotice(builder: DialogBuilder) {
            builder.apply {
                setContent2("\u60a8\u7684\u8d26\u53f7\u6ce8\u9500\u7533\u8bf7\u5df2\u53d7\u7406\uff0c\u6211\u4eec\u4f1a\u57283\u5929\u5185\u5904\u7406\u5b8c\u6bd5\uff1b\u82e5\u60a8\u5728\u6b64\u671f\u95f4\u91cd\u65b0\u767b\u5f55\u8d26\u53f7\uff0c\u89c6\u4e3a\u60a8\u540c\u610f\u64a4\u9500\u6ce8\u9500\u7533\u8bf7")
                singleButton("")
            }
        }
    }

    fun showCancelNotice() {
        NavigationManager.showDialog(
            TextHintDialogs.showTextHintDialog(
            builder = CancelNoticeDialog::buildCancelNotice,
        ))
    }

    /** 注销状态-注销审批中-判断撤销注销-问询 **/
    private object RevokeConfirmDialog {
        fun buildRevokeConfirm(builder: DialogBuilder) {
            builder.apply {
                setTitle2("\u60a8\u662f\u5426\u8981\u64a4\u9500\u6ce8\u9500\u8d26\u53f7\u7533\u8bf7")
                setContent2("")
                singleButton("", EmptyAction)
            }
        }
        /**
         * A click handler that does nothing; the button's only effect is whatever singleButton
         * itself does.
         */
        object EmptyAction: Function0<Unit> {
            override fun invoke() {

            }
        }
    }

    /**
     * Used for WeChat logins in the logouting branch; its button runs EmptyAction, so no revoke
     * request is sent from this dialog.
     */
    private fun showRevokeConfirm() {
        NavigationManager.showDialog(
            TextHintDialogs.showTextHintDialog(
            builder = RevokeConfirmDialog::buildRevokeConfirm,
        ))
    }

    /** 处理验证登录返回结果,按逻辑进行分发-首页 / 绑定页 / 注册页 **/
    fun processVerifyResult(success: Boolean, data: LoginBean?, type: LoginType) {
        LoginLog.logger.info(tag, "processVerifyResult :: success = $success, type = $type, data = $data")
        // A failed result or null data falls through with no dialog, navigation or view call.
        if (success && data != null) {
            // For example, "login" goes to performLogin and "logouting" to a revoke dialog; any
            // other value, including a null action, goes to bind or register.
            when ( data.action ) {
                "login" -> performLogin(data)
                "logouting" -> {
                    when ( type ) {
                        LoginType.WECHAT -> {
                            showRevokeConfirm()
                        }
                        else -> {
                            // 取消注销,进入登录
                            var revokeConfirmDialog = TextHintDialogs.showTextHintDialog(
                                builder = {
                                    apply {
                                        setTitle2("\u60a8\u662f\u5426\u8981\u64a4\u9500\u6ce8\u9500\u8d26\u53f7\u7533\u8bf7")
                                        setContent2("\u8be5\u8d26\u53f7\u6b63\u5904\u4e8e\u6ce8\u9500\u6d41\u7a0b\u5ba1\u6279\u4e2d\uff0c\u8bf7\u60a8\u786e\u8ba4\u662f\u5426\u8981\u64a4\u9500\u8d26\u53f7\u7533\u8bf7\uff1f\u70b9\u51fb\"\u662f\"\u5c06\u767b\u5f55\u8d26\u53f7\u5e76\u64a4\u9500\u60a8\u7684\u6ce8\u9500\u7533\u8bf7")
                                        setPositiveButton("") {
                                            // Sends data.id as the uid and data.token as the auth
                                            // id, each falling back to an empty string when null.
                                            repo.revokeAccountDelete(data.id ?: "", data.token ?: "") { success, error ->
                                                if(success) {
                                                    ToastUtils.show("")
                                                    // Login happens only after the revoke succeeds, so
                                                    // the stored session never belongs to an account
                                                    // still marked for deletion by this request.
                                                    performLogin(data)
                                                } else if( !success && error.isNotBlank() ) {
                                                    ToastUtils.show(error)
                                                }
                                            }
                                        }
                                        negativeButton("")
                                        setNegativeBgResId2(R.drawable.uikit_ripple_btn_gray_obdavex)
                                    }
                                }
                            )
                            NavigationManager.showDialog(revokeConfirmDialog)
                        }
                    }
                }
                else -> {
                    // 微信进入绑定页,其他进入注册页
                    when (type) {
                        // For actions other than login and logouting, WeChat users go to binding
                        // and every other login type to registration.
                        LoginType.WECHAT -> view.goBind(data)
                        else -> view.startRegister(data)
                    }
                }
            }
        }
    }

}
