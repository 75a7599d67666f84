package feature.dialog

import androidx.annotation.DrawableRes

/**
 * [DialogBuilder] is a builder API of the text hint dialog.
 */
interface DialogBuilder {
    /**
     * Sets the content of the text hint dialog.
     *
     * @param hint The content value
     */
    fun setContent2(hint: String)

    /**
     * Sets the exit callback from the text hint dialog.
     *
     * @param action The callback function.
     */
    fun setOnExitAction(action: () -> Unit)

    /**
     * Sets the configuration of the single button on the text hint dialog.
     *
     * @param text The button content in string format
     * @param action The callback function of the button
     */
    fun singleButton(text: String, action: (() -> Unit)? = null)

    /**
     * Sets the configuration of the negative button on the text hint dialog.
     *
     * @param text The button content in string format
     * @param action The callback function of the button
     */
    fun negativeButton(text: String, action: (() -> Unit)? = null)

    /**
     * Sets the configuration of the positive button on the text hint dialog.
     *
     * @param text The button content in string format
     * @param action The callback function of the button
     */
    fun setPositiveButton(text: String, action: (() -> Unit)?)

    /**
     * Sets the title of the text hint dialog.
     *
     * @param title The title in string format.
     */
    fun setTitle2(title: String)

    /**
     * Sets the background resourcesID of the negative button on the text hint dialog.
     *
     * @param resId The background resourcesID
     */
    fun setNegativeBgResId2(@DrawableRes resId: Int)
}
