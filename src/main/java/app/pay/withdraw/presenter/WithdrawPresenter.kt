/*
 * Withdrawal calls: bind then cash out, cash out directly, and drop the view.
 */
package app.pay.withdraw.presenter

interface WithdrawPresenter {
    fun convert(account: String?,money: String?)
    fun release()

    fun requestCash(withdrawalMoney: String?)
}
