/*
 * Screen operations the avatar presenter calls: loading state, messages and closing.
 */
package login.register.view

interface RegisterView {

    fun setLoading(isLoading: Boolean)

    fun showMessage(message: String)

    fun close()
}
