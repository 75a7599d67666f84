/*
 * Event carrying a member, an optional gift and reason, and a silent flag. All four values are
 * fixed at construction because their setters are private, and omitted arguments leave them false
 * or null.
 */
package app.common.event

import com.daltavia.core.common.bean.gift.Gift
import com.daltavia.core.common.bean.member.Member

class MemberEvent : EventBaseModel {

    constructor(silent: Boolean = false, member: Member? = null, reason: String? = null, gift: Gift? = null) {
        this.silent = silent
        this.member = member
        this.reason = reason
        this.gift = gift
    }

    var silent = false
        private set
    var member: Member? = null
        private set
    var reason: String? = null
        private set
    var gift: Gift? = null
        private set
}
