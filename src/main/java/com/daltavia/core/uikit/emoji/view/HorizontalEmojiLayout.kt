/*
 * A RelativeLayout that inflates a RecyclerView and shows it as either a 4-column grid of GIF
 * images or a 7-column grid of emoji strings. The mode is chosen once in init from the LayoutType.
 * The owner pushes data through setGifList or setList. Each replaces the contents of the list held
 * by the matching adapter and then refreshes that adapter. The setter for the other mode does
 * nothing, because its list and adapter stay null. A tap on a GIF is sent to the listener's
 * clickEmojiGif with that image's URL.
 */
package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.emoji.adapter.HorizontalEmojiListAdapter
import android.widget.ImageView

class HorizontalEmojiLayout : RelativeLayout {
    var mView: View? = null
    private var list: ArrayList<String>? = null
    private var gifList: ArrayList<String>? = null
    private var adapter: HorizontalEmojiListAdapter? = null
    private var gifAdapter: GifEmojiAdapter? = null

    constructor(context: Context, emojiType: LayoutType, listener: HorizontalEmojiNormalView.EmojiClickListener?) : super(context) {
        init(emojiType, listener)
    }

    /**
     * When inflated from XML, it uses the normal emoji grid with no listener.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(LayoutType.NORMAL, null)
    }

    private fun init(emojiType: LayoutType, listener: HorizontalEmojiNormalView.EmojiClickListener?) {
        // Inflating with this as root attaches the layout and returns the root, so mView refers to
        // this view.
        mView = LinearLayout.inflate(context, R.layout.uikit_emoji_item_emoji, this)
        when (emojiType) {
            LayoutType.GIF -> {
                gifList = ArrayList()
                // The adapter keeps this same list instance, so the setters must change it in
                // place rather than assign a new list.
                gifAdapter = GifEmojiAdapter(context, gifList!!, listener)
                mView!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = gifAdapter
                mView!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(context, 4)
            }
            LayoutType.NORMAL -> {
                list = ArrayList()
                adapter = HorizontalEmojiListAdapter(context, list!!, listener)
                mView!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
                mView!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(context, 7)
            }
        }
    }

    fun setGifList(list: ArrayList<String>) {
        // Clearing and refilling in place keeps the adapter's reference valid. In NORMAL mode,
        // gifList is null and these blocks are skipped.
        gifList?.run {
            clear()
        }
        gifList?.run {
            addAll(list)
        }
        gifAdapter?.run {
            notifyDataSetChanged()
        }
    }

    fun setList(list: ArrayList<String>) {
        this.list?.run {
            clear()
        }
        this.list?.run {
            addAll(list)
        }
        adapter?.run {
            notifyDataSetChanged()
        }
    }

    enum class LayoutType {
        GIF,
        NORMAL
    }

    /**
     * Binds each URL in list to the image_gif view and forwards taps on it. Context must be
     * non-null when a view holder is created.
     */
    class GifEmojiAdapter(val context: Context?, val list: ArrayList<String>, val listener: HorizontalEmojiNormalView.EmojiClickListener?) : RecyclerView.Adapter<GifEmojiAdapter.MyViewHodler>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHodler {
            var mView = View.inflate(context!!, R.layout.uikit_emoji_item_gif, null)

            return MyViewHodler(mView)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        inner class MyViewHodler(v: View) : RecyclerView.ViewHolder(v) {

        }

        override fun onBindViewHolder(holder: MyViewHodler, position: Int) {
            // The URL is captured at each bind, and each bind replaces the click listener, so a
            // reused holder reports the URL of its current position.
            val url = list.get(position)
            ImageLoader.loadUrlInto(holder.itemView.findViewById<ImageView>(R.id.image_gif), url)

            holder.itemView.findViewById<ImageView>(R.id.image_gif).setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(view: View?) {
                    listener?.run {
                        clickEmojiGif(url)
                    }
                    // Tracking runs whether or not a listener was given.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
        }
    }
}
