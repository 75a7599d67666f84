/*
 * The two presenter calls: an initial load and a later coin-count refresh.
 */
package app.pay.buycoin.presenter

interface BuyCoinPresenter {
    fun init()
    fun refreshCoin()
}
