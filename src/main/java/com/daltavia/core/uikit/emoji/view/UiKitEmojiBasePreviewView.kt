/*
 * Shows a titled emoji grid with seven columns that does not scroll, fills it through setList, and
 * shows a floating preview popup over the cell the user long-presses. An item touch listener on
 * the RecyclerView sends taps to the click listener and long presses to showPopup. Finger moves
 * re-show the popup for the cell now under the finger. The long-press and move handlers share
 * mLastPosition and popupView, so a move only refreshes a popup that a long press has already
 * opened. setList refills the one list instance the adapter was built with, then notifies the
 * adapter.
 */
package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.emoji.adapter.EmojiGridLayoutManager
import com.daltavia.core.uikit.emoji.adapter.EmojiListAdapter
import com.daltavia.core.uikit.emoji.adapter.OnEmojiItemClickListener
import com.daltavia.core.uikit.emoji.bean.EmojiCustom

import app.uikit.UiKit

/**
 * @description 表情预览视图
 */
class UiKitEmojiBasePreviewView : RelativeLayout {

    private val TAG = UiKitEmojiBasePreviewView::class.java.simpleName
    private var mView: View? = null
    private var adapter: EmojiListAdapter? = null
    private var manager: EmojiGridLayoutManager? = null
    private var list: ArrayList<EmojiCustom>? = null
    /**
     * Holds the grid position of the last long press or move, and is -1 before any. onItemMove
     * compares against it so that repeated events over one cell don't rebuild the popup.
     */
    private var mLastPosition: Int = -1
    /**
     * Holds the current preview popup. It is null until the first long press and is replaced on
     * every showPopup call.
     */
    private var popupView: UiKitEmojiPopupView? = null

    constructor(
        context: Context?,
        emojiType: UiKitEmojiLayout.EmojiType,
        listener: UiKitEmojiNormalView.EmojiClickListener?
    ) : this(context, null, emojiType, listener)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        emojiType: UiKitEmojiLayout.EmojiType,
        listener: UiKitEmojiNormalView.EmojiClickListener?
    ) : this(context, attrs, 0, emojiType, listener)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int,
        emojiType: UiKitEmojiLayout.EmojiType,
        listener: UiKitEmojiNormalView.EmojiClickListener?
    ) : super(context, attrs, defStyle) {
        // Runs after super, so the view's context is ready for inflation.
        init(emojiType, listener)
    }

    private fun init(
        emojiType: UiKitEmojiLayout.EmojiType,
        listener: UiKitEmojiNormalView.EmojiClickListener?
    ) {
        // Inflating with this as root attaches the layout directly under this view.
        mView = LinearLayout.inflate(context, R.layout.uikit_emoji_list, this)
        // The adapter keeps this exact list instance, so later updates must change it in place
        // rather than replace it.
        list = ArrayList()
        mView?.findViewById<TextView>(R.id.emoji_title)?.visibility = View.VISIBLE
        // Only LATELY gets the first title; every other type gets the second.
        if (emojiType == UiKitEmojiLayout.EmojiType.LATELY) {
            mView?.findViewById<TextView>(R.id.emoji_title)?.text = "最近表情"
        } else {
            mView?.findViewById<TextView>(R.id.emoji_title)?.text = "所有表情"
        }
        adapter = EmojiListAdapter(context, list!!, listener, true)
        // The grid has seven columns and its own scrolling is switched off.
        manager = EmojiGridLayoutManager(context, 7)
        manager?.setScrollEnabled(false)
        mView?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        mView?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = manager
        mView!!.findViewById<RecyclerView>(R.id.recyclerView)
            ?.addOnItemTouchListener(object : OnEmojiItemClickListener(mView?.findViewById(R.id.recyclerView)) {
                override fun onItemClick(holder: RecyclerView.ViewHolder?) {
                    // A null holder falls back to position 0. The range check below still rejects
                    // an out-of-range adapterPosition such as -1.
                    val position = holder?.adapterPosition ?: 0
                    UiKit.logger.i(TAG, "recyclerView onLongClick position = $position")
                    listener?.let { safeListener ->
                        list?.let {
                            if (position in 0 until it.size) {
                                val emojiCustom = it[position]
                                safeListener.onEmojiClick(emojiCustom)
                            }

                        }
                    }
                }

                override fun onItemLongClick(holder: RecyclerView.ViewHolder?) {
                    val position = holder?.adapterPosition ?: 0
                    UiKit.logger.i(TAG, "recyclerView onLongClick position = $position")
                    // Recording the pressed cell makes later move events over this same cell
                    // return early.
                    mLastPosition = position
                    val rect = Rect()
                    // Fills rect with the cell's on-screen bounds. showPopup anchors the popup at
                    // the cell's horizontal centre and top edge.
                    holder?.itemView?.getGlobalVisibleRect(rect)
                    list?.let {
                        if (position in 0 until it.size) {
                            val emojiCustom = it[position]
                            showPopup(rect, emojiCustom)
                        }
                    }
                }

                override fun onItemMove(holder: RecyclerView.ViewHolder?) {
                    val position = holder?.adapterPosition ?: 0
                    UiKit.logger.i(TAG, "recyclerView onMove position = $position")
                    // Example: after a long press on 5, moves reporting 5, 5, 6 return twice here,
                    // and the popup is re-shown for cell 6.
                    if (position == mLastPosition) return
                    mLastPosition = position
                    // Without a visible popup, a move only updates mLastPosition, so dragging
                    // alone never opens a preview.
                    if (popupView == null || popupView?.isShowing == false) {
                        return
                    }
                    val rect = Rect()
                    holder?.itemView?.getGlobalVisibleRect(rect)
                    list?.let {
                        if (position in 0 until it.size) {
                            val emojiCustom = it[position]
                            showPopup(rect, emojiCustom)
                        }
                    }
                }
            })
    }

    private fun showPopup(rect: Rect, emojiCustom: EmojiCustom) {
        // Dismisses any existing popup first so that at most one preview is on screen.
        if (popupView != null) {
            popupView?.dismiss()
            popupView = null
        }
        popupView = UiKitEmojiPopupView(context)
        popupView?.setRecycleManager(manager)
        popupView?.setEmojiCustom(emojiCustom)
        popupView?.setEmojiWH(36.0f, 36.0f)
        popupView?.showAtLocation(rootView, rect.centerX(), rect.top)
        // Asks the parents not to intercept the ongoing gesture, so move events keep reaching the
        // grid's item touch listener while the popup is up.
        mView?.findViewById<RecyclerView>(R.id.recyclerView)?.requestDisallowInterceptTouchEvent(true)
    }

    fun setList(list: ArrayList<EmojiCustom>) {
        this.list?.clear()
        this.list?.addAll(list)
        adapter?.notifyDataSetChanged()
        // An empty list hides the title, and any non-empty list shows it again.
        if (list.isEmpty()) {
            mView?.findViewById<TextView>(R.id.emoji_title)?.visibility = View.GONE
        } else {
            mView?.findViewById<TextView>(R.id.emoji_title)?.visibility = View.VISIBLE
        }
    }
}
