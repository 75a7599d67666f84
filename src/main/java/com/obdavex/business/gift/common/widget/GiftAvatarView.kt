/*
 * Builds the avatar from two image views in a frame. The picture is inset by a fixed margin, so
 * the frame's own background shows around it as the ring, and the badge is drawn over it at the
 * bottom centre. The setters return the view itself, so calls can be chained.
 */
package com.obdavex.business.gift.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import app.image.load.ImageLoader

/**
 * A member's round avatar inside a ring, with a small guard badge at its bottom.
 */
class GiftAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val avatarImage = ImageView(context)
    private val guardIcon = ImageView(context)

    init {
        // Three pixels scaled by density: at a density of 2.0 the inset is 6 px on each side, and
        // at 1.5 it is 4 px because toInt truncates 4.5.
        val ring = (resources.displayMetrics.density * 3).toInt()
        addView(avatarImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply { setMargins(ring, ring, ring, ring) })
        addView(guardIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
    }

    fun setAvatarBackground(resId: Int): GiftAvatarView = apply { setBackgroundResource(resId) }

    fun setAvatar(url: String?): GiftAvatarView = apply { ImageLoader.loadUrlInto(avatarImage, url, circleCrop = true) }

    fun setGuardIcon(resId: Int): GiftAvatarView = apply { guardIcon.setImageResource(resId) }
}
