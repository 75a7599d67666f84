/*
 * Hooks the withdraw presenter uses for loading state and closing.
 */
package app.pay.withdraw.presenter

interface WithdrawView {
    fun showLoading()
    fun hideLoading()
    fun finish()
}
