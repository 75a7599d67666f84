/*
 * Declares the two actions a payment screen asks of its presenter: loading products and paying.
 */
package vip.pay.contract

interface PayPresenter {
    fun loadProducts(productCategory: String?, productType: String?)
    fun pay(source: String?, product: String?, payMethod: String?)
}
