package app.navigation

/**
 * FragmentNavigator only checks for SINGLE_INSTANCE; any other value takes the standard path.
 */
enum class NavigationMode {
    /**
     * Default behavior. Navigate according to (enableAnim, clearStack, addToBackStack)
     */
    STANDARD,
    /**
     * If the back stack already has an entry for the target tag, go back to it instead of adding a new one
     */
    SINGLE_INSTANCE
}
