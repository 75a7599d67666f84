/*
 * Inputs the registration form sends to its presenter, ending with submit.
 */
package login.register.form

interface RegisterActions {
    fun setBirth(year: Int, month: Int, day: Int)
    fun setGender(gender: Int)
    fun setName(name: String?)
    fun setInviteCode(code: String?)
    fun submit()
}
