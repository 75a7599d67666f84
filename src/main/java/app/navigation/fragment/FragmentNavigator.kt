/*
 * Carries out navigation on one FragmentManager and one container view. navigate turns a
 * NavigationBuilder into either a pop back to an existing entry or an add or replace transaction.
 * clearStack pops every back-stack entry, and setEntryPoint adds a first fragment. Back-stack
 * entries are named by the fragment tag, which defaults to the class name, and the single-instance
 * lookup depends on that name. Dialogs use their class name as tag, which is also how mode 256
 * finds an earlier instance.
 */
package app.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation.NavigationBuilder
import app.navigation.NavigationLog
import app.navigation.NavigationMode
import app.navigation.Navigator
import com.daltavia.core.navigation.R

internal class FragmentNavigator(
    @IdRes private val containerId: Int,
    private val fragmentManager: FragmentManager
) : Navigator {

    private val TAG = FragmentNavigator::class.java.simpleName

    init {
        fragmentManager.addOnBackStackChangedListener(BackStackListener())
    }

    override fun getCurrentFragment(): Fragment? {
        return fragmentManager.findFragmentById(containerId)
    }

    override fun navigate(builder: NavigationBuilder) {
        val fragment = builder.getFragment()
        // The tag is the builder tag, else the fragment's class name, else "". For example, a
        // fragment of class x.Home gives "x.Home" as both fragment tag and back-stack name.
        val tag = builder.getTag() ?: fragment?.javaClass?.name ?: ""
        val clearStack = builder.getClearStack()
        val enableAnim = builder.getEnableAnim()
        val addToBackStack = builder.getAddToBackStack()
        val singleTop = builder.getMode() == NavigationMode.SINGLE_INSTANCE
        NavigationLog.getLogger()
            .info(
                TAG,
                "navigate :: fragment = ${fragment?.javaClass?.name ?: "null"}, tag  = $tag, enableAnim = $enableAnim, clearStack = $clearStack, addToBackStack = $addToBackStack"
            )
        // Matching is by exact entry name, the same name popBackStack looks up.
        if (singleTop && hasBackStackEntry(fragmentManager, tag)) {
            // The fragment already registered under the tag takes the new fragment's arguments, or
            // null when no fragment was given. popBackStack(tag, 0) then removes the entries above
            // the named one and keeps that entry.
            fragmentManager.findFragmentByTag(tag)?.let {
                it.arguments = fragment?.arguments
            }
            fragmentManager.popBackStack(tag, 0)
        } else if (fragment == null) {
            // This is reached only when no entry matched, so a null fragment is accepted in the
            // single-instance case but rejected here.
            throw IllegalArgumentException("Fragment is null")
        } else {
            if (clearStack) {
                // These pops are queued on the manager and run ahead of the transaction committed
                // below.
                clearStack()
            }
            val fragmentTransaction = fragmentManager.beginTransaction()
            if (enableAnim) {
                // The arguments are enter, exit, pop-enter and pop-exit; 0 gives the outgoing
                // fragment no exit animation.
                fragmentTransaction.setCustomAnimations(
                    R.anim.nav_fragment_enter,
                    0,
                    R.anim.nav_fragment_pop_enter,
                    R.anim.nav_fragment_pop_exit
                )
            }

            // With a clearing request and no fragments in the manager, the fragment is only added
            // and no back-stack entry is recorded.
            if (clearStack && fragmentManager.fragments.isEmpty()) {
                fragmentTransaction.add(containerId, fragment, tag)
            } else {
                fragmentTransaction.replace(containerId, fragment, tag)
                if (addToBackStack) {
                    fragmentTransaction.addToBackStack(tag)
                }
            }
            fragmentTransaction.commit()
        }
        NavigationLog.getLogger().verbose(TAG, "navigate :: stack = ${getStackString()}")
    }

    override fun clearStack() {
        val backStackCount = fragmentManager.backStackEntryCount
        if (backStackCount > 0) {
            try {
                // Walks from the top index (count - 1) down to 0 and pops each entry by id,
                // inclusive. popBackStack is asynchronous, so the indices still point at the
                // original entries during the loop. With 3 entries, indices 2, 1 and 0 are popped
                // and logged as name(id).
                val cleared = (backStackCount - 1).downTo(0).map {
                    val backStackEntry = fragmentManager.getBackStackEntryAt(it)
                    fragmentManager.popBackStack(backStackEntry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    "${backStackEntry.name}(${backStackEntry.id})"
                }
                NavigationLog.getLogger()
                    .verbose(TAG, "clearStack :: cleared = $cleared")
            } catch (e: Exception) {
                e.printStackTrace()
                NavigationLog.getLogger().error(TAG, "clearStack :: error, exp = ${e.message}")
            }
        } else {
            NavigationLog.getLogger().verbose(TAG, "clearStack :: empty stack")
        }
    }

    override fun popBackStack() {
        fragmentManager.popBackStack()
    }

    override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {
        NavigationLog.getLogger()
            .info(TAG, "setEntryPoint :: fragment = ${fragment.javaClass.name}")
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(
            containerId,
            fragment,
            fragment.javaClass.name
        )
        if (addToBackStack) {
            // A blank tag falls back to the class name, so "" and "  " both give the fragment's
            // class name as entry name.
            fragmentTransaction.addToBackStack(tag.takeIf { it.isNotBlank() } ?: fragment.javaClass.name)
        }
        // Unlike navigate, this commit does not throw if the manager's state has already been
        // saved.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, mode: Int) {
        NavigationLog.getLogger()
            .verbose(TAG, "showDialog :: dialog = ${dialog.javaClass.name}, fragmentManager = $fragmentManager")
        val targetFragmentManager = fragmentManager ?: this.fragmentManager
        val tag = dialog.javaClass.name

        // Check if we need to handle single_top
        if (mode == 256) {
            // Try to find previous instance
            val prevDialog = targetFragmentManager.findFragmentByTag(tag)
            if (prevDialog != null) {
                // Previous instance found: no new dialog is shown
                NavigationLog.getLogger().verbose(TAG, "showDialog :: single top : found previous instance")
                return
            } else {
                NavigationLog.getLogger().verbose(TAG, "showDialog :: single top : no previous found")
            }
        }

        // Two dialogs of the same class share this tag.
        dialog.show(targetFragmentManager, tag)
    }

    /**
     * Return true if the name of any back stack entry equals [name]
     */
    private fun hasBackStackEntry(fragmentManager: FragmentManager, name: String): Boolean {
        // Returns on the first matching name; any exception while reading an entry counts as no
        // match.
        for (i in 0..fragmentManager.backStackEntryCount) {
            if (try {
                    fragmentManager.getBackStackEntryAt(i).name == name
                } catch (e: Exception) {
                    false
                }
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Lists entry names from bottom to top, for example "[x.Home, x.Detail]", for the verbose
     * navigate log.
     */
    fun getStackString(): String {
        return buildList {
            for (i in 0 until fragmentManager.backStackEntryCount) {
                add(fragmentManager.getBackStackEntryAt(i).name)
            }
        }.joinToString(prefix = "[", postfix = "]", separator = ", ")
    }

    private class BackStackListener : FragmentManager.OnBackStackChangedListener {

        override fun onBackStackChanged() {
        }
    }
}
