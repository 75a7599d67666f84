/*
 * Asynchronous lookup of the current member, reported as a success flag plus data.
 */
package app.member.api

interface MemberProvider {
    fun getMember(callback: (success: Boolean, member: String?) -> Unit)
}
