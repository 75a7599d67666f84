/*
 * Compound view that rotates banners in a ViewPager, with an optional row of indicator dots.
 * setData copies the list into mList. It then builds the GiftBannerAdapter once and later only
 * refreshes it, rebuilds the dots, and starts a Handler loop that advances one page every 5
 * seconds. setCorner only reaches the adapter if it is called before the first setData, while
 * setPointSize and setHasDirector apply at the next setData.
 */
package com.obdavex.business.gift.view.panel.banner

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import app.log2.Log2
import app.util.android.dpToPx
import app.util.android.isContextAlive
import app.uikit.DimenUtil
import gift.panel.GiftBannerListener
import app.gift.track2.GiftTracker
import com.obdavex.business.gift.common.bean.GiftBannerBean
import com.obdavex.business.gift.view.panel.R
import com.obdavex.business.gift.view.panel.databinding.GiftViewBannerPagerBinding

class GiftBannerPagerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val TAG = "GiftBannerPagerView"
    private var mAdapter: GiftBannerAdapter? = null
    private var mHandler: Handler? = Handler()
    private val mList = ArrayList<GiftBannerBean>()
    private var mListener: GiftBannerListener? = null
    /**
     * Prefix for tracking labels; each banner's order is appended to it.
     */
    private var mSensorsValue = "三方轮播banner"
    private var mPointSize: Int = 4.dpToPx()
    private val mSeatImageMargin = 4.dpToPx()
    /**
     * Index of the highlighted dot; it survives setData, so a new list starts with the same index
     * highlighted.
     */
    private var mPreviousPosition = 0
    private var mCorner = 5f

    /** 是否显示指示点 */
    private var mHasDirector = true
    /**
     * When true, onPageSelected sends a tracking event for each banner shown.
     */
    private var mReportShowSensors = false
    private var _binding: GiftViewBannerPagerBinding? = null
    private val binding: GiftViewBannerPagerBinding
        get() = _binding!!

    /**
     * When the view is built in code, attrs is null and the defaults apply: dots shown, no show
     * tracking.
     */
    init {
        _binding = GiftViewBannerPagerBinding.inflate(LayoutInflater.from(context), this, true)
        val ta = getContext().obtainStyledAttributes(
            attrs, R.styleable.GiftBannerPagerView, 0, 0
        )
        mHasDirector = ta.getBoolean(R.styleable.GiftBannerPagerView_gift_banner_hasDirector, true)
        mReportShowSensors =
            ta.getBoolean(R.styleable.GiftBannerPagerView_gift_banner_reportShowSensors, false)
        ta.recycle()
    }

    fun refresh() {}

    private fun initPagerAdapter() {
        if (mAdapter == null) {
            // The adapter holds mList itself, so refilling mList in initView changes its pages
            // without building a new adapter.
            mAdapter = GiftBannerAdapter(mCorner, mList, mListener)
            binding.giftViewPager?.adapter = mAdapter
            binding.giftViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // For example, page 1000 with 3 banners is index 1.
                    val actualPosition = position % mList.size
                    Log2.info(
                        TAG,
                        "BannerPagerView -> initPagerAdapter :: onPageSelected :: actualPosition = $actualPosition, previousPosition = $mPreviousPosition"
                    )
                    if (mReportShowSensors && actualPosition >= 0 && actualPosition < mList.size) {
                        val item: GiftBannerBean = mList[actualPosition]
                        GiftTracker.trackGiftBanner(item.skip_url, mSensorsValue + item.order)
                    }
                    if (actualPosition >= 0 && actualPosition < binding.pointContainer.childCount) {
                        val seat: ImageView =
                            binding.pointContainer?.getChildAt(actualPosition) as ImageView
                        seat.setImageResource(R.drawable.gift_shape_circle_point_select)
                    }
                    // Only the previously selected dot is reset, so just the new one stays
                    // highlighted.
                    if (mPreviousPosition != actualPosition && mPreviousPosition >= 0 && mPreviousPosition < binding.pointContainer.childCount) {
                        val mPreviousSeat: ImageView =
                            binding.pointContainer?.getChildAt(mPreviousPosition) as ImageView
                        mPreviousSeat.setImageResource(R.drawable.gift_shape_circle_point_normal)
                    }
                    mPreviousPosition = actualPosition
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        } else {
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Adds one dot per banner, each size by size pixels, and highlights the dot at
     * mPreviousPosition.
     */
    private fun initSeatView(size: Int) {
        binding.pointContainer?.removeAllViews()
        var imageView: ImageView
        var layoutParams: LinearLayout.LayoutParams
        var resId: Int
        for (i in 0 until mList.size) {
            imageView = ImageView(context)
            layoutParams = LinearLayout.LayoutParams(size, size)
            layoutParams.setMargins(mSeatImageMargin, 0, mSeatImageMargin, 0)
            imageView.layoutParams = layoutParams
            resId =
                if (mPreviousPosition == i) R.drawable.gift_shape_circle_point_select else R.drawable.gift_shape_circle_point_normal
            imageView.setImageResource(resId)
            binding.pointContainer?.addView(imageView)
        }
    }

    private fun initView(data: List<GiftBannerBean>, seatSize: Int) {
        mList.clear()
        mList.addAll(data)
        Log2.error("LiveVideoActivity2", "init ::" + data.toString())
        initPagerAdapter()
        if (mHasDirector) {
            initSeatView(seatSize)
            Log2.debug(TAG, "init :: hasDirector = $mHasDirector")
        } else {
            binding.pointContainer?.visibility = GONE
        }
        setAutoPlay()
    }

    /**
     * Returns early while the view is hidden or there is at most one banner, so a single banner
     * never scrolls.
     */
    private fun setAutoPlay() {
        if (binding == null || mAdapter == null) return
        if (visibility != VISIBLE) return
        if (mList.size <= 1) return
        if (mHandler == null) {
            mHandler = Handler()
        }
        // Clears pending posts so repeated setData calls don't run several loops at once.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler?.postDelayed(object : Runnable {
            override fun run() {
                // The runnable reposts itself after each step; once the context is no longer
                // alive, it calls stopPlay instead.
                if (isContextAlive(context) && binding != null) {
                    // Because there are Int.MAX_VALUE pages, stepping forward always works, and
                    // the adapter's modulo wraps back to the first banner.
                    binding.giftViewPager?.setCurrentItem(binding.giftViewPager.currentItem + 1)
                    mHandler?.postDelayed(this, 5000)
                    Log2.info(
                        TAG, "BannerPagerView -> setAutoPlay :: post delayed inner runnable!"
                    )
                } else {
                    Log2.info(
                        TAG, "BannerPagerView -> setAutoPlay :: stop play inner runnable!"
                    )
                    stopPlay()
                }
            }
        }, 5000)
        Log2.info(TAG, "BannerPagerView -> setAutoPlay ::")
    }

    /**
     * The Handler is dropped here; setAutoPlay creates a new one if playback is restarted.
     */
    fun stopPlay() {
        Log2.info(TAG, "BannerPagerView -> stopPlay :: ")
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    /**
     * A null list only makes the view visible. An empty list hides the view and leaves the earlier
     * pages and any running loop untouched.
     */
    fun <T : GiftBannerBean> setData(list: List<T>?) {
        if (!isContextAlive(context)) return
        if (list?.isEmpty() == true) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        list?.let { initView(data = it, seatSize = mPointSize) }
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    /**
     * The height is given in dp and converted to pixels.
     */
    fun setBannerHeight(height: Float) {
        val params = binding.giftViewPager?.layoutParams
        params?.height = DimenUtil.dp2px(height)
        binding.giftViewPager.layoutParams = params
    }

    fun setCorner(corner: Float) {
        mCorner = corner
    }

    fun setPointSize(size: Int) {
        mPointSize = size
    }

    fun setSensorsValue(sensorsValue: String) {
        mSensorsValue = sensorsValue
    }

    fun setHasDirector(hasDirector: Boolean) {
        mHasDirector = hasDirector
    }

    /**
     * 是否埋点 S-Data, 默认 false
     */
    fun setISReportShowSensors(reportShowSensors: Boolean) {
        mReportShowSensors = reportShowSensors
    }

    /**
     * This also updates an existing adapter, so the listener can be set before or after setData.
     */
    fun setListener(listener: GiftBannerListener?) {
        this.mListener = listener
        mAdapter?.listener = listener
    }
}
