/*
 * Binds a list of pictures into grid cells. The last item counts as an "add" slot when its id is
 * null or not positive. That slot shows ivAdd and reports (1, position) on click; every other cell
 * loads its picture path into ivIcon and reports (2, position). The caller owns dataList and must
 * notify the adapter after changing it.
 */
package com.obdavex.member.ui.baseinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.load.ImageLoader
import app.image.load.ScaleType
import app.router.RouterCore
import app.util.android.dpToPx
import app.permission.helper.ListUtils
import com.obdavex.member.databinding.MemberEditInfoItemGallaryLayoutBinding
import com.daltavia.core.common.bean.member.Picture

class MemberGallaryAdapter(
    val dataList: ArrayList<Picture>,
    val context: Context?,
    private val action: (Int, Int) -> Unit
) : RecyclerView.Adapter<MineBaseViewHolder<MemberEditInfoItemGallaryLayoutBinding>>() {
    val tag = "MemberGallaryAdapter"
    override fun onBindViewHolder(holder: MineBaseViewHolder<MemberEditInfoItemGallaryLayoutBinding>, position: Int) {
        // This local shadows the field named tag, which is why the logger below uses this.tag.
        val tag = dataList[position]
        RouterCore.logger.d(this.tag,"onBindViewHolder::tag=${tag}, position = ${position}")
        holder.binding?.apply {
            // Example: with three items and the last id 0, position 2 becomes the add slot. If the
            // last id is 5, all three cells show pictures and there is no add slot.
            if (position == dataList.size - 1 && (ListUtils.safeGet(dataList, position)?.id
                    ?: 0) <= 0) {
                ivAdd.visibility = View.VISIBLE
                ivIcon.visibility = View.INVISIBLE
                ivAdd.setOnClickListener {
                    // Both lambdas capture the position at bind time, not a value looked up at
                    // click time.
                    action.invoke(1, position)
                }
            } else {
                ivAdd.visibility = View.INVISIBLE
                ivIcon.visibility = View.VISIBLE
                ImageLoader.loadUrlInto(
                    ivIcon,
                    tag.path ?: "", -1,false,dpToPx(10),scaleType = ScaleType.CENTER_CROP)
                ivIcon.setOnClickListener {
                    action.invoke(2, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineBaseViewHolder<MemberEditInfoItemGallaryLayoutBinding> {
        // Inflates using the adapter's context, not the parent's, and never attaches to the
        // parent.
        val itemView = MemberEditInfoItemGallaryLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return MineBaseViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
