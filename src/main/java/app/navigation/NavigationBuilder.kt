/*
 * A mutable, chainable description of one navigation request: target fragment, tag, stack
 * clearing, back-stack, animation and mode. Each setter returns the same instance so calls can be
 * chained, and a Navigator reads the values back through the getters when navigate runs. Defaults
 * are no fragment, no tag, keep the stack, add to the back stack, animate, and STANDARD mode.
 */
package app.navigation

import androidx.fragment.app.Fragment

class NavigationBuilder {

    private var fragment: Fragment? = null

    /**
     * When null, FragmentNavigator uses the fragment's class name as tag.
     */
    private var tag: String? = null

    private var clearStack: Boolean = false

    private var addToBackStack: Boolean = true

    private var enableAnim: Boolean = true

    private var mode: NavigationMode = NavigationMode.STANDARD

    fun getAddToBackStack(): Boolean {
        return addToBackStack
    }

    fun getClearStack(): Boolean {
        return clearStack
    }

    fun getEnableAnim(): Boolean {
        return enableAnim
    }

    fun getFragment(): Fragment? {
        return fragment
    }

    fun getMode(): NavigationMode {
        return mode
    }

    fun getTag(): String? {
        return tag
    }

    fun setAddToBackStack(addToBackStack: Boolean): NavigationBuilder {
        this.addToBackStack = addToBackStack
        return this
    }

    fun setClearStack(clearStack: Boolean): NavigationBuilder {
        this.clearStack = clearStack
        return this
    }

    /**
     * Navigate to target fragment
     */
    fun setFragment(fragment: Fragment): NavigationBuilder {
        this.fragment = fragment
        return this
    }

    /**
     * Navigate mode, see [NavigationMode]
     */
    fun setMode(mode: NavigationMode): NavigationBuilder {
        this.mode = mode
        return this
    }
}
