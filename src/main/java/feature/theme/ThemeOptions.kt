package feature.theme

/**
 * Optional settings of a theme; every member has a default.
 */
interface ThemeOptions{
    // 是否启用
    fun isEnabled():Boolean = false

    /**
     * Not cancelable by default; an implementation has to override this to allow it.
     */
    fun isCancelable(): Boolean = false

    /**
     * Returns the title of this theme.
     *
     * @return The title text of this theme.
     */
    fun getTitle(): String? = null

}
