/*
 * Binds the trimmed account through the wallet service and, only on success, requests a withdrawal
 * of the given amount. convert shows loading, and whichever callback ends the chain hides it. A
 * successful withdrawal shows a toast and closes the view, and error code 50099 routes to a
 * configured help page. release clears the view, so later callbacks no longer reach it.
 */
package app.pay.withdraw.presenter

import app.log2.Log2
import app.pay.wallet.api.WalletService
import app.router.Router
import common.ui.ToastUtils
import feature.config.ConfigManager
import pay.api.PayApi

class WithdrawPresenterImpl(
    private var view: WithdrawView?,
    private var repository: WalletService?
) : WithdrawPresenter {

    private val tag = WithdrawPresenterImpl::class.java.simpleName

    override fun convert(account: String?,money:String?) {
        PayApi.payModule.i(tag, "convert:: account=$account, money=$money")
        view?.showLoading()
        // A null account is sent as an empty string.
        repository?.bindAlipay(account?.trim() ?: "") { success ->
            Log2.d(tag, "convert :: success = $success")
            if (success) {
               requestCash(money)
            } else {
                view?.hideLoading()
            }
        }
    }

    override fun requestCash(withdrawalMoney: String?) {
        Log2.d(tag, "cashRequest :: money = $withdrawalMoney")
        // A null amount is sent as an empty string.
        repository?.cashRequest(withdrawalMoney ?: "") { success, code, msg ->
            Log2.d(tag, "cashRequest :: success = $success, code = $code\nmsg = $msg")
            if (success) {
                ToastUtils.show("提现成功")
                view?.finish()
            } else {
                // For this code the message is not shown; the help url from constant config opens
                // in the webview route instead.
                if (!success && code == 50099) {
                    val url: String = ConfigManager.getConstantConfig().payConstant.helpH5
                    Router.navigateWithParams("/webview", "url" to url)
                } else {
                    ToastUtils.show(msg)
                }
            }
            // Also runs after finish on success, and a direct requestCash call hides loading that
            // it never showed.
            view?.hideLoading()
        }
    }

    override fun release() {
        view = null
    }

}
