/*
 * Fills each cell of the classic gift grid from the gift_item_view layout. Each holder looks up
 * its layout, icon, name and price views once. bindGiftItem fills them from data at the given
 * position and wires a tap to listener.onGiftSend, while bindBlankItem hides the layout and drops
 * the tap.
 */
package com.obdavex.business.gift.view.panel.subpanel.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import com.obdavex.business.gift.view.panel.R

/**
 * The gifts of the classic sub-panel: icon, name and price; a tap sends the gift.
 */
class GiftClassicAdapter : GiftBaseAdapter<GiftClassicAdapter.GiftHolder>() {

    class GiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layout: View = view.findViewById(R.id.gift_item_layout)
        val icon: ImageView = view.findViewById(R.id.gift_img)
        val name: TextView = view.findViewById(R.id.gift_item_desc)
        val price: TextView = view.findViewById(R.id.gift_item_number)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolder =
        GiftHolder(LayoutInflater.from(parent.context).inflate(R.layout.gift_item_view, parent, false))

    override fun bindGiftItem(holder: GiftHolder, position: Int) {
        val gift = data[position]
        // Holders are reused, so a cell that was last bound as blank must be made visible again
        // here.
        holder.layout.visibility = View.VISIBLE
        ImageLoader.loadUrlInto(holder.icon, gift.icon_url, R.drawable.gift_icon_default)
        holder.name.text = gift.name
        holder.price.text = gift.price.toString()
        // The click handler captures this gift and position. With no listener set, a tap does
        // nothing.
        holder.itemView.setOnClickListener { listener?.onGiftSend(gift, position) }
    }

    override fun bindBlankItem(holder: GiftHolder) {
        // INVISIBLE keeps the cell's space in the grid. Clearing the listener stops a reused
        // holder from still sending the gift it showed before.
        holder.layout.visibility = View.INVISIBLE
        holder.itemView.setOnClickListener(null)
    }
}
