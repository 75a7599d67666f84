/*
 * Shows a grid of picked report images from a list of nullable Bitmaps. A null in the last slot is
 * drawn as the add button. Each row sends the listener one of three calls: add, photo click or
 * removal by position. The adapter never edits bitmaps itself, so the listener must change the
 * list and refresh the adapter.
 */
package com.cydanix.feature.report.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.report.R
import com.cydanix.feature.report.databinding.ItemAddImgBinding
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

class ReportPhotoAdapter(private val context: Context, private val bitmaps: ArrayList<Bitmap?>) : RecyclerView.Adapter<ReportPhotoAdapter.ReportViewHolder>() {

    /**
     * The listener stays null until setListener is called, and until then every tap is ignored.
     */
    private var listener: OnPhotoActionListener? = null
    private var clickEnabled = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val binding = ItemAddImgBinding.inflate(LayoutInflater.from(context), parent, false)
        return ReportViewHolder(binding.root)
    }

    /**
     * For bitmaps [b1, b2, null], positions 0 and 1 show photos with a delete icon, and position 2
     * shows the add icon with the delete icon hidden. Only a null in the last slot counts as the
     * add button.
     */
    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        // A null bitmap in the last slot stands for the "add image" button
        if (position == bitmaps.size - 1 && bitmaps[position] == null) {
            holder.binding.run {
                imgDelete.visibility = View.GONE

                imgPhoto.setImageResource(R.drawable.daltavia_icon_moment_add_image)

                imgPhoto.setOnClickListener {
                    listener?.onAddClick()
                }

            }
        } else {
            holder.binding.run {
                imgDelete.visibility = View.VISIBLE

                imgPhoto.setOnClickListener(null)

                imgPhoto.setOnClickListener {
                    listener?.onPhotoClick(position)
                }

                imgPhoto.setImageBitmap(bitmaps[position])
            }
        }

        holder.binding.run {
            // The delete listener is attached in both branches. It is also set on the add slot,
            // but its delete icon is GONE there.
            imgDelete.setOnClickListener(object : NoDoubleClickListener(1000L) {
                override fun onNoDoubleClick(v: View?) {
                    listener?.let {
                        // The position is the one captured at bind time, so the listener must
                        // remove that index and then notify the adapter.
                        it.onPhotoRemove(position)
                        clickEnabled = false
                    }
                }

            }
            )
        }

    }

    override fun getItemCount(): Int {
        return bitmaps.size
    }

    fun setListener(listener: OnPhotoActionListener) {
        this.listener = listener
    }

    interface OnPhotoActionListener {
        fun onPhotoClick(position: Int)

        fun onAddClick()

        fun onPhotoRemove(position: Int)
    }

    class ReportViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        /**
         * The binding wraps the root view inflated in onCreateViewHolder, so onBindViewHolder
         * reaches imgPhoto and imgDelete through it.
         */
        val binding = ItemAddImgBinding.bind(v)
        val view = v
    }
}
