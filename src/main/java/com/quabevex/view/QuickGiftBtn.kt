/*
 * Shows a quick-gift image and price from one inflated layout. The shorter constructors chain into
 * the three-argument one, so inflation and binding happen once per instance.
 */
package com.quabevex.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.load.ImageLoader
import msg.msg_api.R
import msg.msg_api.databinding.MsgQuickGiftViewBinding

class QuickGiftBtn : ConstraintLayout {
    private var binding: MsgQuickGiftViewBinding? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = MsgQuickGiftViewBinding.bind(inflate(context, R.layout.msg_quick_gift_view, this))
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    fun setImage(imageUrl: String?) {
        // A null URL leaves the current image in place.
        imageUrl ?.let { ImageLoader.loadUrlInto(binding?.quickGiftImg, it) }
    }

    fun setPrice(price: String?) {
        // A null price shows empty text.
        binding?.quickGiftPriceTv?.text = price
    }
}
