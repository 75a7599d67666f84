/*
 * A process-wide Navigator that forwards each Navigator call to the navigator installed through
 * setDefaultNavigator. That setter has to run before any forwarded call, because reading the
 * uninitialized lateinit field throws. Of the forwarded calls, only getCurrentFragment catches
 * this and yields null. getNavigator does not use the default at all and returns the navigator
 * owned by a NavHostActivity context.
 */
package app.navigation

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.daltavia.core.navigation.container.NavHostActivity

object NavigationManager : Navigator {
    private const val TAG = "e"

    private lateinit var mDefaultNavigator: Navigator

    override fun navigate(builder: NavigationBuilder) {
        mDefaultNavigator.navigate(builder)
    }

    override fun clearStack() {
        mDefaultNavigator.clearStack()
    }

    override fun popBackStack() {
        mDefaultNavigator.popBackStack()
    }

    override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {
        mDefaultNavigator.setEntryPoint(fragment, addToBackStack, tag)
    }

    /**
     * Any exception, including the one from the uninitialized default navigator, becomes null.
     */
    override fun getCurrentFragment(): Fragment? {
        return try {
            mDefaultNavigator.getCurrentFragment()
        } catch (e: Exception) {
            null
        }
    }

    override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, mode: Int) {
        mDefaultNavigator.showDialog(dialog, fragmentManager, mode)
    }

    fun getNavigator(context: Context): Navigator {
        NavigationLog.getLogger().info(TAG, "getNavigator :: type = ${context.javaClass.name}")
        // Throws ClassCastException when the context is not a NavHostActivity.
        return (context as NavHostActivity).getNavigator()
    }

    /**
     * A page handed a link to another app; the screens stay as they are.
     */
    fun onExternalLinkOpened() {
        NavigationLog.getLogger().info(TAG, "onExternalLinkOpened")
    }

    fun setDefaultNavigator(navigator: Navigator) {
        this.mDefaultNavigator = navigator
    }
}
