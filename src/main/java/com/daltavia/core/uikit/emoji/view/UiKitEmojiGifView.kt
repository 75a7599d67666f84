/*
 * Shows GIF emoji thumbnails in a four-column grid and handles touches on it. A tap sends the
 * item's origin GIF to the click listener. A long press opens a preview popup above the pressed
 * cell, and dragging while that popup is showing moves the preview to the cell under the finger.
 * The view and its adapter share one list object, which setList refills in place before notifying
 * the adapter. mLastPosition links long press and move events so the popup is only rebuilt when
 * the finger enters a different cell.
 */
package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image.load.BitmapCallback
import app.image.load.ImageLoader
import app.router.getLogger
import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.emoji.adapter.EmojiGridLayoutManager
import com.daltavia.core.uikit.emoji.adapter.OnEmojiItemClickListener
import com.daltavia.core.uikit.emoji.bean.EmojiGif

class UiKitEmojiGifView : RelativeLayout {

    private var mView: View? = null

    private var adapter: GifEmojiAdapter? = null

    private var list: ArrayList<EmojiGif> = arrayListOf()

    private var manager: EmojiGridLayoutManager? = null

    private val TAG: String = UiKitEmojiGifView::class.java.simpleName

    private var mLastPosition = RecyclerView.NO_POSITION

    private var popupView: UiKitEmojiPopupView? = null

    constructor(context: Context, listener: UiKitEmojiNormalView.EmojiClickListener?) : super(context) {
        init(listener)
    }

    private fun init(listener: UiKitEmojiNormalView.EmojiClickListener?) {
        // Inflates only when mView is still null, and attaches the layout to this RelativeLayout
        // as its parent.
        mView ?: kotlin.run { mView = LinearLayout.inflate(context, R.layout.uikit_emoji_gif_emoji, this) }
        adapter = GifEmojiAdapter(context, list, listener)
        mView!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        mView!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(context, 4)
        // Kept in a field so showPopup can pass this same layout manager to each popup it creates.
        manager = EmojiGridLayoutManager(context, 4)
        mView!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = manager
        mView!!.findViewById<RecyclerView>(R.id.recyclerView)?.addOnItemTouchListener(object : OnEmojiItemClickListener(mView?.findViewById<RecyclerView>(R.id.recyclerView)) {
            override fun onItemClick(holder: RecyclerView.ViewHolder?) {
                // A null holder gives 0, while a holder no longer bound to the adapter gives
                // NO_POSITION (-1), which the check below rejects.
                val position = holder?.adapterPosition ?: 0
                getLogger().i(TAG, "recyclerView onLongClick position = $position")
                listener ?: return
                if (list.size <= 0 || position < 0) return
                val gif = list[position]
                listener.clickEmojiGif(gif.origin?.gif)
            }

            override fun onItemLongClick(holder: RecyclerView.ViewHolder?) {
                val position = holder?.adapterPosition ?: 0
                getLogger().i(TAG, "recyclerView onLongClick position = $position")
                // Recorded before the bounds check, so onItemMove compares later positions against
                // the cell where the press began.
                mLastPosition = position
                if (position < 0 || position >= list.size) return
                val rect = Rect()
                // Fills rect in screen coordinates, and the popup is then placed at the horizontal
                // centre and top edge of the cell.
                holder?.itemView?.getGlobalVisibleRect(rect)
                showPopup(rect, list[position])
            }

            override fun onItemMove(holder: RecyclerView.ViewHolder?) {
                val position = holder?.adapterPosition ?: 0
                getLogger().i(TAG, "recyclerView onMove position = $position")
                // Moving within the pressed cell does nothing. For example, after a long press on
                // cell 5, moving to cell 6 rebuilds the popup over cell 6 and stores 6.
                if (position != mLastPosition) {
                    mLastPosition = position
                    // Requires a popup that is already showing, so a drag without a prior long
                    // press never opens one.
                    if (popupView != null && popupView!!.isShowing && position in 0 until list.size) {
                        val rect = Rect()
                        holder?.itemView?.getGlobalVisibleRect(rect)
                        showPopup(rect, list[position])
                    }
                }
            }
        })
    }

    private fun showPopup(rect: Rect, emojiGif: EmojiGif) {
        // Any existing popup is dismissed and dropped, and a fresh instance is built for every
        // cell.
        if (popupView != null) {
            popupView?.dismiss()
            popupView = null
        }
        popupView = UiKitEmojiPopupView(context)
        popupView?.setRecycleManager(manager)
        popupView?.setEmojiGif(emojiGif)
        popupView?.showAtLocation(rootView, rect.centerX(), rect.top)
        // Stops parent views from intercepting the ongoing gesture, so move events keep reaching
        // the grid's touch listener while the preview is up.
        mView?.findViewById<RecyclerView>(R.id.recyclerView)?.requestDisallowInterceptTouchEvent(true)
    }

    fun setList(list: ArrayList<EmojiGif>?) {
        // Null or empty input is ignored and the previous items stay on screen.
        if (!list.isNullOrEmpty()) {
            // Cleared and refilled rather than reassigned, because the adapter holds a reference
            // to this same list.
            this.list.clear()
            this.list.addAll(list)
            adapter?.notifyDataSetChanged()
        }
    }

    class GifEmojiAdapter(
        var context: Context?,
        var list: ArrayList<EmojiGif>,
        var clickListener: UiKitEmojiNormalView.EmojiClickListener?
    ) :
        RecyclerView.Adapter<GifEmojiAdapter.MyViewHodler>() {
        override fun onBindViewHolder(holder: MyViewHodler, position: Int) {
            val item = list[position]
            val url = item.thumb?.gif_still
            val imageView = holder.itemView.findViewById<ImageView>(R.id.image_gif)
            // The tag marks which URL this cell is waiting for. If a recycled cell was bound to A
            // and then to B, A's late bitmap no longer matches the tag and is ignored.
            imageView.tag = url
            ImageLoader.loadUrl(context, url, callback = object : BitmapCallback {
                override fun onBitmapReady(bitmap: Bitmap?) {
                    if (imageView.tag == url) imageView.setImageBitmap(bitmap)
                }
            })
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHodler {
            // Inflated without a parent view, so the item is not attached here and the
            // RecyclerView adds it itself.
            val v = View.inflate(context!!, R.layout.uikit_emoji_item_gif, null)
            return MyViewHodler(v)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        inner class MyViewHodler(v: View) : RecyclerView.ViewHolder(v) {

        }
    }
}
