/*
 * Builds a paged emoji keyboard from EmojiData.emojis. The list is split into pages of rows*7
 * cells, and each page is a HorizontalEmojiLayout in a ViewPager with a row of dot indicators
 * below it. initEmojiDatas runs during construction: it creates one dot per page, fills the pages,
 * and hands the page views to the pager adapter. On a page change, the new page's dot is enlarged
 * and the previous one, tracked in oldPosition, is shrunk. The listener passed in reaches every
 * page's grid.
 */
package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.util.android.dpToPx
import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.component.adapter.UiKitPicturePreviewPagerAdapter
import app.core.common.emoji.cache.data.EmojiData

class HorizontalEmojiNormalView : RelativeLayout {

    private var mView: View? = null

    private var pagerAdapter: UiKitPicturePreviewPagerAdapter? = null
    private var list: ArrayList<View>? = null

    /**
     * Index of the enlarged dot. It starts at 0 to match the dot enlarged for the first page.
     */
    private var oldPosition: Int = 0


    constructor(context: Context, listener: EmojiClickListener?) : super(context) {
        init(listener, 4)
    }
    constructor(context: Context, listener: EmojiClickListener?, rows: Int) : super(context) {
        init(listener, rows)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(null, 4)
    }
    private fun init(listener: EmojiClickListener?,rows: Int) {
        mView = LinearLayout.inflate(context, R.layout.uikit_emoji_view_horizontal, this)
        initEmojiDatas(rows,listener)
        mView!!.findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                setBottomMarkParams((mView!!.findViewById<LinearLayout>(R.id.layout_mark).getChildAt(position).findViewById<TextView>(R.id.text_mark)), 7f, R.drawable.uikit_emoji_shape_photo_mark3)
                // This uses oldPosition before the next line overwrites it with the new page.
                setBottomMarkParams((mView!!.findViewById<LinearLayout>(R.id.layout_mark).getChildAt(oldPosition).findViewById<TextView>(R.id.text_mark)), 5f, R.drawable.uikit_emoji_shape_photo_mark4)
                oldPosition = position
            }

        })
    }

    private fun initEmojiDatas(rows: Int, listener: EmojiClickListener?) {
        val pageCount = rows * 7 - 1
        //每页 rows * 7 格，放满 rows * 7 - 1 个表情算一页，最后一格留空
        list = ArrayList()
        // The page count is a ceiling division. With rows 4 (pageCount 27) and 60 emojis, 60/27 is
        // 2 with remainder 6, so listcount becomes 3. An empty emoji list gives no pages and no
        // dots.
        var listcount = EmojiData.emojis.size / pageCount
        if (EmojiData.emojis.size % pageCount != 0) {
            listcount += 1
        }

        //每页的表情列表
        var pagerData: ArrayList<ArrayList<String>> = ArrayList()

        mView!!.findViewById<LinearLayout>(R.id.layout_mark).removeAllViews()
        for (i in 0 until listcount) {
            pagerData.add(ArrayList())

            var ImageView = View.inflate(context, R.layout.uikit_item_photo_mark, null)
            setBottomMarkParams((ImageView.findViewById<TextView>(R.id.text_mark)), 5f, R.drawable.uikit_emoji_shape_photo_mark4)

            if (i == 0) {
                setBottomMarkParams((ImageView.findViewById<TextView>(R.id.text_mark)), 7f, R.drawable.uikit_emoji_shape_photo_mark3)
            }
            mView!!.findViewById<LinearLayout>(R.id.layout_mark).addView(ImageView)
        }


        // page is the 1-based page being filled. With pageCount 27, indexes 0 to 26 go to page 1.
        // At j 27, page 1 gets a blank cell, emoji 27 starts page 2, and page advances.
        var page = 1
        for (j in 0 until EmojiData.emojis.size) {
            if (j < pageCount * page) {
                pagerData[page - 1].add(EmojiData.emojis[j])
            } else {
                if (j == page * pageCount) {
                    pagerData[page - 1].add("")
                }
                pagerData[page].add(EmojiData.emojis[j])
                page++
            }
            if (j == EmojiData.emojis.size - 1) {
                // The final page is padded with blanks up to pageCount+1 cells. With 60 emojis,
                // page 3 holds 6, so 22 blanks are added. A page that is filled exactly gets its
                // single blank here.
                val length = pageCount + 1 - pagerData[pagerData.size - 1].size
                for (k in 0 until length) {
                    pagerData[pagerData.size - 1].add("")
                }
            }
        }

        for (item in 0 until listcount) {
            // Each page is a NORMAL 7-column grid that shares the same listener.
            var layout = HorizontalEmojiLayout(context, HorizontalEmojiLayout.LayoutType.NORMAL, listener)
            layout.setList(pagerData[item])
            list!!.add(layout)
        }

        pagerAdapter = UiKitPicturePreviewPagerAdapter(list!!)
        mView!!.findViewById<ViewPager>(R.id.viewpager).setAdapter(pagerAdapter)

    }

    /**
     * Sets a dot's background and makes it a sizeDp square, converted to pixels. The TextView must
     * already have layout params.
     */
    private fun setBottomMarkParams(textView: TextView, sizeDp: Float, drawableId: Int) {
        textView.setBackgroundResource(drawableId)
        val layoutParams = textView.layoutParams
        layoutParams.height = sizeDp.dpToPx()
        layoutParams.width = sizeDp.dpToPx()
        textView.layoutParams = layoutParams
    }

   /**
    * Callbacks for the emoji views. HorizontalEmojiLayout's GIF adapter calls clickEmojiGif with
    * the tapped URL.
    */
   public interface EmojiClickListener {
        public fun onEmojiClick(emoji: String)
        public fun onEmojiDismiss()
        public fun clickEmojiGif(url: String)
    }
}
