/*
 * A title bar that inflates its own layout, exposes its left and right icons and a centre
 * nickname, and forwards icon taps to a single ItemClickListener. Each setter returns the view
 * itself so calls can be chained, and each does nothing if the binding is missing.
 */
package com.quabevex.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.conversation.callback.ItemClickListener
import msg.msg_api.R
import msg.msg_api.databinding.MsgViewTitleBarBinding

class TitleBarView : RelativeLayout {

    /**
     * The listener is read when a tap happens, so one set after construction still gets clicks;
     * while it is null, taps are ignored.
     */
    var listener: ItemClickListener? = null
    var view: MsgViewTitleBarBinding? = null


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {

        // Inflating with this as the parent attaches the layout to the bar, and binding the
        // returned view gives typed access to its children.
        view = MsgViewTitleBarBinding.bind(View.inflate(context, R.layout.msg_view_title_bar, this))

        view?.apply {

            ivLeft?.setOnClickListener {
                listener?.onItemClick(it)
            }

            // The right icon reports through onItemLongClick, so the listener tells the two icons
            // apart by which method is called, not by the view.
            ivMore?.setOnClickListener {
                listener?.onItemLongClick(it)
            }
        }

    }

    fun hideCenterNickname(): TitleBarView {
        view?.apply {
            centerNickname?.visibility = View.GONE
        }
        return this
    }

    fun setBarBackgroundColor(@ColorRes res: Int): TitleBarView {
        view?.apply {
            rootView?.setBackgroundColor(ContextCompat.getColor(context, res))
        }
        return this
    }

    /**
     * Undoes hideCenterNickname before setting the text; a null title leaves the label visible but
     * empty.
     */
    fun setCenterNickname(title: String?): TitleBarView {
        view?.apply {
            centerNickname?.visibility = View.VISIBLE
        }
        view?.apply {
            centerNickname?.text = title
        }
        return this
    }

    fun getLeftImg(): ImageView? {
        return view?.ivLeft
    }

    fun setLeftImg(@DrawableRes res: Int): TitleBarView {
        // A resource id of 0 keeps the current image but still makes the icon visible, so
        // setLeftImg(0) only reveals it.
        if (res != 0) {

            view?.apply {
                ivLeft?.setImageResource(res)
            }

        }
        view?.apply {
            ivLeft?.visibility = View.VISIBLE
        }

        return this
    }

    /**
     * Works like setLeftImg but applies the given visibility, so View.GONE hides the icon even
     * when a new image is set.
     */
    fun setLeftImgWithVisibility(
        @DrawableRes res: Int,
        visibility: Int
    ): TitleBarView {
        if (res != 0) {

            view?.apply {
                ivLeft?.setImageResource(res)
            }

        }
        view?.apply {
            ivLeft?.visibility = visibility
        }

        return this
    }

    fun getRightImg(): ImageView? {
        return view?.ivMore
    }

    fun setRightImg(@DrawableRes res: Int): TitleBarView {
        if (res != 0) {

            view?.apply {
                ivMore?.setImageResource(res)
            }

        }
        view?.apply {
            ivMore?.visibility = View.VISIBLE
        }

        return this
    }

    fun setRightImgWithVisibility(
        @DrawableRes res: Int,
        visibility: Int
    ): TitleBarView {
        if (res != 0) {

            view?.apply {
                ivMore?.setImageResource(res)
            }

        }
        view?.apply {
            ivMore?.visibility = visibility
        }

        return this
    }

    fun setMemberOnline(status: Int): TitleBarView {

        view?.apply {
            // Only status 1 shows the online indicator; 0 or any other value removes it from the
            // layout with GONE.
            layoutOnlineState?.visibility = if (status == 1) View.VISIBLE else View.GONE
        }
        return this
    }


    fun setTitleBarViewListener(listener: ItemClickListener) {
        this.listener = listener
    }
}
