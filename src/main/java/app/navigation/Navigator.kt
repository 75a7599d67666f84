/*
 * The contract for moving between fragments and showing dialogs. Implementations supply the
 * abstract operations, while navigateWith and navigateFragment only build a NavigationBuilder and
 * pass it to navigate.
 */
package app.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface Navigator {

    fun getCurrentFragment(): Fragment?

    fun clearStack()

    fun navigate(builder: NavigationBuilder)

    /**
     * For example, navigateWith { setFragment(f); setClearStack(true) } runs the lambda with a
     * fresh builder as receiver, then navigates with it.
     */
    fun navigateWith(init: NavigationBuilder.() -> Unit) {
        val builder = NavigationBuilder().apply(init)
        navigate(builder)
    }

    /**
     * Simple navigate to target fragment
     */
    fun navigateFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        val builder = NavigationBuilder()
        builder.setFragment(fragment)
        builder.setAddToBackStack(addToBackStack)
        navigate(builder)
    }

    fun popBackStack()

    /**
     * Set the default navigation target
     */
    fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean = false, tag: String = "")

    fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager? = null, mode: Int = 0)
}
