package app.core.common.uikit.tab

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * How a bottom navigation tab looks in one state (active or inactive): its title, icon and colours.
 * title is the name shown under the icon.
 */
class TabStyle {
    var name: String = ""
    var tag: String? = null
    @ColorInt
    var textColor: Int = 0
    @DrawableRes
    var icon: Int = 0
    @ColorInt
    var bgColor: Int = 0
    var textSize: Float = 10f

    var title: String
        get() = name
        set(value) {
            name = value
        }
}
