/*
 * Shows a list of photo URLs as album cells and reports taps to a MemberAlbumListener by position.
 * setPhotos copies the given list into the adapter's own list and refreshes every row, so later
 * changes to the caller's list appear only after another setPhotos call.
 */
package com.quabevex.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import app.conversation.callback.MemberAlbumListener
import com.quabevex.conversation.viewholder.MemberAlbumHolder
import msg.msg_api.R
import msg.msg_api.databinding.MsgViewItemMemberAlbumBinding

class MsgMemberAlbumAdapter(private var context: Context?) : RecyclerView.Adapter<MemberAlbumHolder>() {
    private var photos = arrayListOf<String>()
    private var listener: MemberAlbumListener? = null

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so it does not follow a photo when the list changes.
        return position.toLong()
    }

    private fun bindPhoto(holder: MemberAlbumHolder, photo: String, position: Int) {
        ImageLoader.loadUrlInto(holder.binding.cover, photo)
        // The position is captured at bind time; since setPhotos refreshes every row, it is
        // rebound after each list change.
        holder.binding.root.setOnClickListener {
            listener?.onClickMemberAlbum(position)
        }
    }

    override fun onBindViewHolder(holder: MemberAlbumHolder, position: Int) {
        bindPhoto(holder, photos[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberAlbumHolder {
        // Inflates with the context given to the constructor, not the parent's.
        val view = MsgViewItemMemberAlbumBinding.bind(LayoutInflater.from(context).inflate(R.layout.msg_view_item_member_album, parent, false))
        return MemberAlbumHolder(view)
    }

    public fun setListener(mListener: MemberAlbumListener?) {
        this.listener = mListener
    }

    fun setPhotos(list: List<String>) {
        photos.clear()
        photos.addAll(list)
        notifyDataSetChanged()
    }
}
