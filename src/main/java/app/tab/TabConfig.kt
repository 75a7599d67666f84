/*
 * Holds one tab's settings as immutable data: text, icons, normal and selected colors, text size,
 * the Fragment class it shows, and badge options. Only id and fragmentClass lack defaults, so
 * every construction must supply both.
 */
package app.tab

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

data class TabConfig(
        val id:Int,
        val tag:String? = null,
        val name:String? = null,

        @DrawableRes val icon :Int=0,
        @DrawableRes val iconSelected:Int = 0 ,

        @ColorInt val textColor : Int=Color.parseColor("#BCBCBC"),
        @ColorInt val textColorSelected : Int = Color.parseColor("#FF7575"),
        @ColorInt val bgColor : Int = 0,
        @ColorInt val bgColorSelected : Int = 0,
        // 字号
        val textSize:Float =10f,
        val fragmentClass: Class<out Fragment>,
        //是否显示角标
        val showBadge: Boolean = false,

        val badge:String? = null
)
