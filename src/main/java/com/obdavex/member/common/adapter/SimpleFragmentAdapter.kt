package com.obdavex.member.common.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.image.load.ImageLoader
import com.luck.picture.lib.entity.LocalMedia

/**
 * Pages through a member's pictures, one full-size image a page; a video (mimeType 2) shows its
 * cover. A tap hands the page's path to the listener.
 */
class SimpleFragmentAdapter(
    private val medias: List<LocalMedia>,
    private val context: Context?,
    private val listener: OnImageClickListener?
) : PagerAdapter() {

    private val pages = HashMap<Int, ImageView>()

    fun interface OnImageClickListener {
        fun onImageClick(value: String?)
    }

    override fun getCount(): Int = medias.size

    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val media = medias[position]
        val image = ImageView(context ?: container.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageLoader.loadUrlInto(image, if (media.mimeType == 2) media.cutPath else media.path)
        image.setOnClickListener { listener?.onImageClick(media.path) }
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        pages[position] = image
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
        pages.remove(position)
    }

    /** Lets go of the page views; the pager shows nothing more from this adapter. */
    fun release() {
        pages.values.forEach { it.setImageDrawable(null) }
        pages.clear()
    }
}
