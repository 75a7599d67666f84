/*
 * Callbacks the form presenter uses to drive the registration screen.
 */
package login.register.form

interface RegisterFormView {
    fun showChooseAgeDialog()
    fun setAllowSubmit(isAllowSubmit: Boolean, isShowError: Boolean)
    fun setLoading(isLoading: Boolean)
}
