/*
 * Event carrying a gift that may be null and is set only by the constructor.
 */
package app.common.event

import com.daltavia.core.common.bean.gift.Gift

class GiftEvent : EventBaseModel {
    var gift: Gift? = null
        private set

    constructor(gift: Gift?) {
        this.gift = gift
    }
}
