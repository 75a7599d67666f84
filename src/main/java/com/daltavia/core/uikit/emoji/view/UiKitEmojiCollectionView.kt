/*
 * Shows the user's collected GIFs: a no-data label at first, then a GIF-type UiKitEmojiLayout
 * placed in the container once URLs exist. setList merges incoming URLs into gifList without
 * duplicates. addCollectionGif requests permissions, asks EmojiCache to collect the URL, and on
 * success puts it at the front. Both paths end in setView, which passes gifList to the layout and
 * swaps that layout into the container.
 */
package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.emoji.bean.EmojiGif

import app.common.core.ui.emoji.EmojiCache
import common.ui.ToastUtils
import app.permission.runtime.PermissionAction
import app.permission.runtime.PermissionGroup
import app.permission.runtime.Permissions

/**
 * @description 收藏表情视图
 */
class UiKitEmojiCollectionView : RelativeLayout {

    private var mView: View? = null
    private var gifList: ArrayList<String> = arrayListOf()
    /**
     * Built once in init; with the attrs constructor, listener is still null at that point.
     */
    var emojiLayout: UiKitEmojiLayout? = null
    private var listener: UiKitEmojiNormalView.EmojiClickListener? = null
    /**
     * This permission group is requested before collecting a GIF.
     */
    val permissions = PermissionGroup.permissions

    constructor(context: Context, listener: UiKitEmojiNormalView.EmojiClickListener?) : super(context) {
        // Assigned before init so that the GIF layout created there receives this listener.
        this.listener = listener
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        mView = LinearLayout.inflate(context, R.layout.uikit_emoji_view_normal_view, this)
        mView!!.findViewById<TextView>(R.id.text_nodata).visibility = View.VISIBLE
        if (emojiLayout == null) {
            emojiLayout = UiKitEmojiLayout(context, UiKitEmojiLayout.EmojiType.GIF, listener)
        }
    }

    private fun setView() {
        emojiLayout?.setGifList(gifList)
        // Hides the no-data label; no code in this class shows it again.
        mView!!.findViewById<TextView>(R.id.text_nodata).visibility = View.GONE
        // Clearing the container first keeps emojiLayout from being added twice, since adding a
        // view that already has a parent throws.
        mView?.findViewById<LinearLayout>(R.id.fl_container)?.removeAllViews()
        mView?.findViewById<LinearLayout>(R.id.fl_container)?.addView(emojiLayout)
    }

    fun addCollectionGif(gifUrl: String?) {
        // A null or empty URL returns before any permission request.
        if (TextUtils.isEmpty(gifUrl)) return
        Permissions.with(context).permission(permissions)
            .action(object : PermissionAction() {
                // Collection happens only inside the action callback given to the permission
                // request.
                override fun onAction(permissions: List<String>?) {
                    EmojiCache.instance().collect(context,
                        gifUrl!!, object : EmojiCache.Callback {
                            override fun getCollectionGif(list: ArrayList<String>?) {
                                super.getCollectionGif(list)
                            }

                            override fun onSearchGifSuccess(list: ArrayList<EmojiGif>?, cursor: String?) {
                                super.onSearchGifSuccess(list, cursor)
                            }

                            override fun onSuccess(list: ArrayList<EmojiGif>?) {
                                super.onSuccess(list)
                            }

                            override fun onCollectionSuccess(url: String) {
                                // An empty URL from the cache is shown as a failure toast and
                                // leaves gifList unchanged.
                                if (TextUtils.isEmpty(url)) {
                                    ToastUtils.show("收藏失败")
                                } else {
                                    // The newest GIF goes first, so [a, b] becomes [c, a, b].
                                    // Unlike setList, this path has no duplicate check.
                                    gifList.add(0, url)
                                    setView()
                                }
                            }
                        })
                }
            }).start()
    }

    fun setList(list: ArrayList<String>?) {
        // Null or empty input returns without touching the view, so the no-data label stays as it
        // was.
        if (list.isNullOrEmpty()) return
        list.forEach {
            // Existing order is kept and only unseen URLs are appended; for example, [a, b] merged
            // with [b, c] gives [a, b, c].
            if (gifList.contains(it).not()) {
                gifList.add(it)
            }
        }
        setView()
    }
}
