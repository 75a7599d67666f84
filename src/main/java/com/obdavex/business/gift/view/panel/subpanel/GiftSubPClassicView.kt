package com.obdavex.business.gift.view.panel.subpanel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.business.gift.common.panel.IGiftSubPanel
import com.obdavex.business.gift.common.widget.GiftRecyclerViewPager
import com.obdavex.business.gift.common.widget.GiftRepeatClickView
import com.obdavex.business.gift.view.panel.R
import com.obdavex.business.gift.view.panel.databinding.GiftViewSubPanelClassicBinding
import com.obdavex.business.gift.view.panel.subpanel.adapter.GiftBaseAdapter
import com.obdavex.business.gift.view.panel.subpanel.adapter.GiftClassicAdapter
import com.daltavia.core.common.bean.gift.Gift
import app.log2.Log2
import gift.sort.GiftSorter

class GiftSubPClassicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftSubPView(context, attrs, defStyleAttr) {
    private var _binding: GiftViewSubPanelClassicBinding? = null
    /**
     * Throws NullPointerException until bindView has inflated the layout.
     */
    private val binding: GiftViewSubPanelClassicBinding get() = _binding!!
    private val TAG = "GiftClassicSubPanel"
    /**
     * The fixed-count and item-width calls below take effect only when this adapter is a
     * GiftBaseAdapter.
     */
    override var mAdapter: IGiftSubPanel.IAdapter<out RecyclerView.ViewHolder>? = GiftClassicAdapter()
    private var mListener: IGiftSubPanel.Listener? = null


    /**
     * Exposes the inherited mData list, which each init method clears and refills.
     */
    override val data: ArrayList<out Gift>
        get() = mData
    override val recyclerView: GiftRecyclerViewPager
        get() = binding.giftRecyclerPager
    override val noDataView: View
        get() = binding.giftNoDataView

    override fun bindView(): View {
        // Inflates and attaches to this view only on the first call; later calls return the same
        // root.
        if (_binding == null) {
            _binding = GiftViewSubPanelClassicBinding.inflate(LayoutInflater.from(context), this, true)
        }
        return binding.root
    }

    override fun initHorView(dataList: List<Gift>) {
        mData.clear()
        // Only this horizontal layout sorts the gifts; the other two keep the input order.
        mData.addAll(GiftSorter.sortGiftList(dataList))
        val sizePerPage = getFullTotalSize(mData.size)
        // A non-positive page size stops here, after mData has been replaced but before the
        // adapter gets the new list.
        if (sizePerPage <= 0) {
            return
        }
        // The setup is queued on the view's message queue instead of running at once, so itemWidth
        // is read later than this call.
        binding.giftRecyclerPager.post {
            // The layout manager is set only once, so after an earlier init call has run, its span
            // and orientation stay in place.
            if (binding.giftRecyclerPager.layoutManager == null) {
                // A span of 2 with horizontal orientation gives two rows that scroll sideways.
                binding.giftRecyclerPager.setLayoutManager(GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false))
            }
            // 计算itemWidth
            val itemWidth = binding.giftRecyclerPager.itemWidth
            Log2.debug(TAG, "calc itemWidth = $itemWidth")
            (mAdapter as? GiftBaseAdapter<*>)?.setFixedItemCount(sizePerPage)
            (mAdapter as? GiftBaseAdapter<*>)?.setItemWidth(itemWidth)
            // 填充数据
            mAdapter?.setData(context, mData, mPanelType, mOrientation)
            mAdapter?.setListener2(mListener)
            binding.giftRecyclerPager.setAdapter(mAdapter)
            // 刷新UI
            Log2.debug(TAG, "fillData notifyDataSetChanged :: ")
            mAdapter?.notifyDataSetChanged()
            // Page indicators are added only in this layout.
            addIndicators(mData.size, mIsBlackBg)
            resetIndex()
        }

    }

    override fun initHorLineView(dataList: List<Gift>) {
        mAdapter?.setDarkTheme(true)
        mData.clear()
        mData.addAll(dataList)
        // Goes to the pager before getFullTotalSize is called below.
        val heightItemCount = 4
        binding.giftRecyclerPager.setMItemCount(heightItemCount)
        val sizePerPage = getFullTotalSize(mData.size)
        if (sizePerPage <= 0) {
            return
        }
        binding.giftRecyclerPager.post {
            if (binding.giftRecyclerPager.layoutManager == null) {
                // A span of 1 gives a single horizontal row.
                binding.giftRecyclerPager.setLayoutManager(GridLayoutManager(context, 1, LinearLayoutManager.HORIZONTAL, false))
            }
            // 计算itemWidth
            val itemWidth = binding.giftRecyclerPager.itemWidth
            Log2.debug(TAG, "calc itemWidth = $itemWidth")
            (mAdapter as? GiftBaseAdapter<*>)?.setFixedItemCount(sizePerPage)
            (mAdapter as? GiftBaseAdapter<*>)?.setItemWidth(itemWidth)
            // 填充数据
            mAdapter?.setData(context, mData, mPanelType, mOrientation)
            mAdapter?.setListener2(mListener)
            binding.giftRecyclerPager.setAdapter(mAdapter)
            // 刷新UI
            Log2.debug(TAG, "fillData notifyDataSetChanged :: ")
            mAdapter?.notifyDataSetChanged()
            // Unlike initHorView, this layout adds no page indicators.
            resetIndex()
        }
    }

    override fun initVerView(dataList: List<Gift>) {
        mData.clear()
        mData.addAll(dataList)

        // The vertical grid has four columns and is set up at once, with no post, fixed item count
        // or item width.
        if (binding.giftRecyclerPager.layoutManager == null) {
            binding.giftRecyclerPager.setLayoutManager(GridLayoutManager(context, 4))
        }
        mAdapter?.setData(context, mData, mPanelType, mOrientation)
        mAdapter?.setListener2(mListener)
        binding.giftRecyclerPager.setAdapter(mAdapter)

    }


    override fun setListener(listener: IGiftSubPanel.Listener?) {
        // Stored so that later init calls pass it to the adapter again; it is also pushed at once
        // to the current adapter.
        mListener = listener
        mAdapter?.setListener2(mListener)
        // A tap on the empty-state view goes to onRechargeClick.
        binding.giftNoDataView.setOnClickListener {
            mListener?.onRechargeClick(it)
        }
    }

    override fun startItemAnimal(position: Int, combo: Int, animationEndTime: Long) {
        // If the item at this adapter position has no laid-out view, the combo animation is
        // skipped.
        binding.giftRecyclerPager.layoutManager?.findViewByPosition(position)
            ?.findViewById<GiftRepeatClickView>(R.id.gift_repeatClickView)?.let {
                // Passes the combo count and the animation end time unchanged to the item's
                // repeat-click view.
                it.showRepeatClick(combo, animationEndTime)
            }
    }
}
