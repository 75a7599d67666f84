/*
 * Builds a message card from an inflated layout and fills it through chainable setters that each
 * return the view. The style setters toggle pairs of sub-views to pick between layouts. The text
 * setters turn null or empty text into an empty string. A single ButtonCardListener receives
 * clicks from the whole card and from its two buttons.
 */
package com.quabevex.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import app.image.load.ImageLoader
import app.log2.Log2
import app.uikit.DimenUtil
import msg.msg_api.R
import msg.msg_api.databinding.MsgItemButtonCardViewBinding

/**
 * @Description 承接Msg的按钮卡片View组件
 */
class MsgButtonCardView : LinearLayout {
    /**
     * Binding for the inflated layout; set once in init, and every setter reaches sub-views
     * through it with safe calls.
     */
    private var view: MsgItemButtonCardViewBinding? = null
    /**
     * Holds at most one listener; each click handler checks it at click time, so clicks before it
     * is set do nothing.
     */
    private var listener: ButtonCardListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        // Passing this as root attaches the layout's views as this card's children before they are
        // bound.
        val view = inflate(context, R.layout.msg_item_button_card_view, this)
        this.view = MsgItemButtonCardViewBinding.bind(view)

        //注册整体点击事件
        setOnClickListener { v: View? ->
            if (listener != null) {
                listener!!.onCardClick()
            }
        }

        // Each button has its own click listener, so a tap on a button goes only to its listener
        // method, not to onCardClick.
        this.view?.tbLeftBt?.setOnClickListener { v: View? ->
            if (listener != null) {
                listener!!.onLeftButtonClick()
            }
        }
        this.view?.tbRightBt?.setOnClickListener { v: View? ->
            if (listener != null) {
                listener!!.onRightButtonClick()
            }
        }
    }

    /**
     * 设置卡片背景
     * @param res
     */
    fun setMsgCardBackground(@DrawableRes res: Int): MsgButtonCardView {
        this.view?.root?.setBackgroundResource(res)
        return this
    }

    /**
     * 设置BottomStyle
     * @param style
     */
    fun setMsgCardBottomStyle(style: Int): MsgButtonCardView {
        // Any value other than BOTTOM_BUTTON_STYLE, for example BOTTOM_TEXT_STYLE (3) or 0, shows
        // the state text and hides the buttons.
        if (style == BOTTOM_BUTTON_STYLE) {
            this.view?.tvState?.visibility = GONE
            this.view?.rlButtons?.visibility = VISIBLE
        } else {
            this.view?.rlButtons?.visibility = GONE
            this.view?.tvState?.visibility = VISIBLE
        }
        return this
    }

    /**
     * 设置BottomState visibility
     * @param visibilityState
     */
    fun setMsgCardBottomVisibility(visibilityState: Int): MsgButtonCardView {
        // Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE, applied to the
        // whole bottom area.
        this.view?.llBottom?.visibility = visibilityState
        return this
    }

    /**
     * 设置ContentStyle
     * @param style
     */
    fun setMsgCardContentStyle(style: Int): MsgButtonCardView {
        // Only ICON_CONTENT_STYLE shows the icon block; every other value shows the plain text
        // content.
        if (style == ICON_CONTENT_STYLE) {
            this.view?.tvStyle?.visibility = GONE
            this.view?.llStyle2?.visibility = VISIBLE
        } else {
            this.view?.llStyle2?.visibility = GONE
            this.view?.tvStyle?.visibility = VISIBLE
        }
        return this
    }

    /**
     * 设置卡片描述
     * @param text
     */
    fun setMsgCardDesc(text: String?): MsgButtonCardView {
        Log2.d(TAG, "setMsgCardDesc :: text = $text")
        var text = text
        // Null or empty text becomes "", so the TextView is cleared rather than keeping its old
        // text; the other text setters do the same.
        if (TextUtils.isEmpty(text)) {
            text = ""
        }
        this.view?.tvDesc?.text = text
        return this
    }

    /**
     * 设置卡片Icon
     * @param url
     */
    fun setMsgCardIcon(url: String?): MsgButtonCardView {
        Log2.d(TAG, "setMsgCardIcon :: url = $url")
        // An empty or null url shows a gray placeholder drawable; otherwise the image loads with
        // corners of 5dp, converted to pixels.
        if (TextUtils.isEmpty(url)) {
            if (view != null && view!!.icon != null) {
                view!!.icon?.setImageResource(R.drawable.msg_conversation_msg_item_radius_gray)
            }
        } else {
            val corner = DimenUtil.dpToPx(5f)
            ImageLoader.loadUrlInto(view?.icon, url, cornerRadius = corner)
        }
        return this
    }

    /**
     * 设置卡片LeftButton
     * @param text
     */
    fun setMsgCardLeftButton(text: String?): MsgButtonCardView {
        Log2.d(TAG, "setMsgCardLeftButton :: text = $text")
        var text = text
        if (TextUtils.isEmpty(text)) {
            text = ""
        }
        this.view?.tbLeftBt?.text = text
        return this
    }

    /**
     * 设置LineStyle
     * @param style
     */
    fun setMsgCardLineStyle(style: Int): MsgButtonCardView {
        // Only MATCH_LINE_STYLE shows the full-width line; every other value shows the inset line.
        if (style == MATCH_LINE_STYLE) {
            this.view?.tvMarginLine?.visibility = GONE
            this.view?.tvMatchLine?.visibility = VISIBLE
        } else {
            this.view?.tvMatchLine?.visibility = GONE
            this.view?.tvMarginLine?.visibility = VISIBLE
        }
        return this
    }

    /**
     * 设置卡片RightButton
     * @param text
     */
    fun setMsgCardRightButton(text: String?): MsgButtonCardView {
        Log2.d(TAG, "setMsgCardRightButton :: text = $text")
        var text = text
        if (TextUtils.isEmpty(text)) {
            text = ""
        }
        this.view?.tbRightBt?.text = text
        return this
    }

    /**
     * 设置卡片State
     * @param text
     */
    fun setMsgCardState(text: String?): MsgButtonCardView {
        Log2.d(TAG, "setMsgCardState :: text = $text")
        var text = text
        if (TextUtils.isEmpty(text)) {
            text = ""
        }
        this.view?.tvState?.text = text
        return this
    }

    /**
     * 设置卡片文字内容
     * @param text
     */
    fun setMsgCardTextContent(text: String?): MsgButtonCardView {
        Log2.d(TAG, "setMsgCardTextContent :: text = $text")
        var text = text
        if (TextUtils.isEmpty(text)) {
            text = ""
        }
        this.view?.tvStyle?.text = text
        return this
    }

    /**
     * 设置卡片标题
     * @param text
     */
    fun setMsgCardTitle(text: String?): MsgButtonCardView {
        Log2.d(TAG, "setMsgCardTitle :: text = $text")
        var text = text
        if (TextUtils.isEmpty(text)) {
            text = ""
        }
        this.view?.tvTitle?.text = text
        return this
    }

    /**
     * 添加点击监听
     */
    fun setOnClickViewListener(listener: ButtonCardListener): MsgButtonCardView {
        // Replaces any earlier listener.
        this.listener = listener
        return this
    }

    /**
     * 卡片点击监听 [MsgButtonCardView.setOnClickViewListener]
     */
    interface ButtonCardListener {
        /**
         * 点击卡片监听
         */
        fun onCardClick()

        /**
         * 点击左边按钮监听
         */
        fun onLeftButtonClick()

        /**
         * 点击右边按钮监听
         */
        fun onRightButtonClick()
    }

    /**
     * Each style group uses distinct numbers from 1 to 6, so a value from one group never matches
     * a constant from another. Each setter compares only against its single "special" constant,
     * e.g. BOTTOM_BUTTON_STYLE.
     */
    companion object {
        private val TAG = MsgButtonCardView::class.java.simpleName

        //content style
        val TEXT_CONTENT_STYLE = 1
        val ICON_CONTENT_STYLE = 2

        //bottom style
        val BOTTOM_TEXT_STYLE = 3
        val BOTTOM_BUTTON_STYLE = 4

        //separation line style
        val MATCH_LINE_STYLE = 5
        val MARGIN_LINE_STYLE = 6
    }
}
