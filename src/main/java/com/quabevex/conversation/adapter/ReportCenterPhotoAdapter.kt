/*
 * Shows report photos, where a null bitmap in the last slot stands for an add button. Photo cells
 * show the bitmap with a delete badge and report taps by position. The add cell hides the badge
 * and calls onAddClick. The owner keeps the photos list and must add or remove entries, including
 * the trailing null, and then notify the adapter, because the adapter only reports clicks.
 */
package com.quabevex.conversation.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import msg.msg_api.R
import msg.msg_api.databinding.MsgItemReportCenterPhotoBinding

class ReportCenterPhotoAdapter(private val context: Context?, private val photos: ArrayList<Bitmap?>) : RecyclerView.Adapter<ReportCenterPhotoAdapter.ItemViewHolder>() {

    var listener: OnPhotoActionListener? = null
    private var editMode = false

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Only a null at the last index becomes the add cell. With photos [bmpA, null], position 1
        // is the add cell and position 0 a photo. A null anywhere else is bound as a photo with no
        // bitmap.
        if (position == photos.size - 1 && photos[position] == null) {
            holder.binding.imgDelete.visibility = View.GONE
            holder.binding.imgPhoto.setImageResource(R.drawable.msg_icon_add)
            holder.binding.imgPhoto.setOnClickListener {
                listener?.onAddClick()
            }
        } else {
            holder.binding.imgDelete.visibility = View.VISIBLE
            holder.binding.imgPhoto.setOnClickListener(null)
            holder.binding.imgPhoto.setImageBitmap(photos[position])
            holder.binding.imgPhoto.setOnClickListener {
                listener?.onPhotoClick(position)
            }
        }
        holder.binding.imgDelete.setOnClickListener {
            if (listener != null) {
                listener!!.onDeleteClick(position)
                editMode = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = MsgItemReportCenterPhotoBinding.inflate(LayoutInflater.from(context), parent, false).root
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    interface OnPhotoActionListener {
        fun onAddClick()
        fun onPhotoClick(position: Int)
        fun onDeleteClick(position: Int)
    }

    class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var binding: MsgItemReportCenterPhotoBinding = MsgItemReportCenterPhotoBinding.bind(view)
    }
}
