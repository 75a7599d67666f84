/*
 * Declares an empty subclass of EventBaseModel, inheriting its behavior unchanged.
 */
package app.payment.base

import app.common.event.EventBaseModel

class PaymentBaseHelper : EventBaseModel() {

}
