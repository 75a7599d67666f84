package com.obdavex.business.gift.common.panel

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.core.common.bean.gift.Gift
import gift.panel.model.PageSource

/**
 * One page of gifts inside a gift panel (classic, avatar frames...): its gifts, how they are laid
 * out, and the send and recharge taps it reports.
 */
interface IGiftSubPanel {

    enum class Orientation {
        VERTICAL, HORIZONTAL, HORIZONTAL_LINE
    }

    interface Listener {
        fun <Gift : com.daltavia.core.common.bean.gift.Gift> onGiftSend(gift: Gift?, position: Int)

        fun onRechargeClick(view: View)
    }

    /**
     * The adapter that shows the gifts of a sub-panel.
     */
    abstract class IAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {
        /**
         * Whether the gifts are drawn for a dark background.
         */
        protected var dark = false

        abstract fun setData(context: Context?, giftList: List<Gift>?, pageSource: PageSource?, orientation: Orientation)

        abstract fun setListener2(listener: Listener?)

        fun setDarkTheme(dark: Boolean) {
            this.dark = dark
        }
    }

    var mOrientation: Orientation

    var mPanelType: PageSource

    val data: ArrayList<out Gift>

    fun show()

    fun hide()

    fun <T : Gift> setData(gifts: List<T>?)

    fun setListener(listener: Listener?)

    fun <T : RecyclerView.ViewHolder> setAdapter(adapter: IAdapter<T>)

    /**
     * Plays the repeat-send animation of the gift at position for count sends, lasting delayMillis.
     */
    fun startItemAnimal(position: Int, count: Int, delayMillis: Long)
}
