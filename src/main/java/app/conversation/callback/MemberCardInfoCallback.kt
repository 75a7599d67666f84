/*
 * Looks up a member card for a target id; the result callback is optional and defaults to null.
 */
package app.conversation.callback

import com.garsavo.bean.MemberCardBean

interface MemberCardInfoCallback {
    fun getMemberCardInfo(targetId: String?, callback: ((MemberCardBean?) -> Unit)? = null)
}
