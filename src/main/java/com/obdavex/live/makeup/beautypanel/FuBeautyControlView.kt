/*
 * A panel view that lets the user adjust face beauty, makeup and filter effects. The active tab
 * picks which list is shown and which store the shared seek bar writes into. Values are kept in
 * the static maps and fields of BeautyParameterModel and passed on to the OnFUControlListener.
 * Clicking a filter or makeup item, checking a beauty box, or resetting first moves the seek bar
 * to the stored level. Values reach the engine only after setOnFUControlListener has been called,
 * and onResume pushes every stored value again.
 */
package com.obdavex.live.makeup.beautypanel

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.faceunity.OnFUControlListener
import com.faceunity.entity.FaceMakeup
import com.faceunity.entity.Filter
import com.faceunity.fulivedemo.entity.BeautyParameterModel
import com.faceunity.fulivedemo.entity.FaceMakeupEnum
import com.faceunity.fulivedemo.ui.adapter.BaseRecyclerAdapter
import com.faceunity.fulivedemo.ui.adapter.VHSpaceItemDecoration
import com.faceunity.fulivedemo.ui.seekbar.DiscreteSeekBar
import com.obdavex.feature.live.makeup.R
import com.obdavex.feature.live.makeup.databinding.LayoutFuBeautyControlBinding

import app.beauty.filter.BeautyFilter
import app.uikit.DimenUtil

class FuBeautyControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    private lateinit var binding: LayoutFuBeautyControlBinding

    /**
     * Loaded once in init and shared with the filter adapter; the filter click handler indexes it
     * by adapter position.
     */
    private var mFilters: List<Filter>? = null

    /**
     * Tab position last selected: 0 means skin beauty, 2 makeup and 3 filter. With any other
     * value, seek bar moves are ignored.
     */
    private var tabType = 0

    /**
     * Id of the last checked beauty box, or -1 when none is checked yet; both seekToSeekBar(Int)
     * and onChangeFaceBeautyLevel return early on -1.
     */
    private var skinBeautyId = -1


    private var mOnMpItemClickListener: FaceMakeupItemClickListener? = null
    private var mFaceMakeupAdapter: FuFaceMakeupAdapter? = null
    private var mFilterRecyclerAdapter: FuFilterRecyclerAdapter? = null


    private var mOnFUControlListener: OnFUControlListener? = null
    private var mBottomLayoutAnimator: ValueAnimator? = null


    init {
        // Inflates the layout into this view and binds it; every init step below reads binding, so
        // this must run first.
        binding = LayoutFuBeautyControlBinding.bind(inflate(context, R.layout.layout_fu_beauty_control, this))
        // Must come before initViewFilterRecycler, which hands mFilters to the filter adapter.
        mFilters = BeautyFilter.getFilters()
        initViewFilterRecycler()
        initMakeupRecycler()
        initListener()
    }


    /**
     * Animates the height of this view.
     *
     * @param startValue start height
     * @param endValue   end height
     */
    private fun changeBottomLayoutAnimator(startValue: Int, endValue: Int) {
        // Ends a running animation so that it sets its final height before the new one starts, so
        // two animators never write the height at once.
        if (mBottomLayoutAnimator != null && mBottomLayoutAnimator!!.isRunning) {
            mBottomLayoutAnimator?.end()
        }
        // The new animation always starts from startValue, not from the current height, so
        // starting it mid-transition makes the height jump.
        mBottomLayoutAnimator = ValueAnimator.ofInt(startValue, endValue).setDuration(150)
        mBottomLayoutAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                val animatedValue = valueAnimator.animatedValue as Int
                val layoutParams = layoutParams
                if (layoutParams != null) {
                    layoutParams.height = animatedValue
                    // The bottom-alignment rule is added only when the height is above zero and
                    // the parent uses RelativeLayout params; otherwise the safe cast yields null
                    // and nothing is added.
                    if (animatedValue > 0) {
                        (layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                    // Reassigning the params makes the new height take effect.
                    setLayoutParams(layoutParams)
                }
            }
        })
        mBottomLayoutAnimator?.start()
    }


    private fun initListener() {
        binding.tabView.setOnFuTabViewListener(object : FuTabView.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                tabType = position
                // Position 1 hides all three lists, because only 0, 2 and 3 have a list of their
                // own.
                binding.skinBeautyScroll.visibility = if (position == 0) View.VISIBLE else View.GONE
                // 滤镜
                binding.filterRecyclerView.visibility = if (position == 3) View.VISIBLE else View.GONE
                binding.faceMakeupRecycler.visibility = if (position == 2) View.VISIBLE else View.GONE
            }
        })

        binding.skinBeautyGroup.setOnCheckedChangeListener(object : BeautyBoxGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: BeautyBoxGroup?, checkedId: Int) {
                // Remembered so that a later reset can move the seek bar back to this box.
                skinBeautyId = checkedId
                seekToSeekBar(skinBeautyId)
                onChangeFaceBeautyLevel(skinBeautyId)
            }
        })

        binding.seekBar.setOnProgressChangeListener(object :
            DiscreteSeekBar.OnSimpleProgressChangeListener() {
            override fun onProgressChanged(
                seekBar: DiscreteSeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // seekToSeekBar sets progress from code, so skipping non-user changes keeps those
                // calls from writing values back.
                if (!fromUser) return
                // Maps progress back to a 0..1 level, the inverse of seekToSeekBar; for example,
                // on the chin range -50..50, progress 10 gives (10 - (-50)) / 100 = 0.6, and on
                // 0..100, progress 40 gives 0.4.
                val realProgress: Float =
                    (progress - (seekBar?.min ?: 0)) * 1.0f / 100

                if (tabType == 0) {
                    // The box id comes from the group's current check, not from skinBeautyId.
                    BeautyParameterModel.setValue(binding.skinBeautyGroup.checkedBeautyBoxId, realProgress)
                    onChangeFaceBeautyLevel(binding.skinBeautyGroup.checkedBeautyBoxId)
                } else if (tabType == 2) {
                    var makeup: FaceMakeup? = null
                    if (mFaceMakeupAdapter != null && mFaceMakeupAdapter?.selectedItems != null) {
                        // Takes the value at index 0 of the adapter's selection as the current
                        // makeup.
                        makeup = mFaceMakeupAdapter?.selectedItems?.valueAt(0)
                    }
                    // The key is the makeup's name string, the same key
                    // FaceMakeupItemClickListener reads and writes.
                    BeautyParameterModel.sBatchMakeupLevel[resources.getString(makeup?.nameId?: 0)] =
                        realProgress
                    mOnFUControlListener?.onMakeupOverallLevelChanged(realProgress)
                } else if (tabType == 3) {
                    var filterName: String? = null
                    if (mFilterRecyclerAdapter != null && mFilterRecyclerAdapter?.filters != null) {
                        filterName =
                            mFilterRecyclerAdapter?.filters ?.get(mFilterRecyclerAdapter!!.selectedPosition)?.filterName()
                    }

                    // Uses the same prefixed key as getFilterLevel and setFilterLevel, so the
                    // level comes back when this filter is clicked again.
                    BeautyParameterModel.sFilterLevel[FILTER_LEVEL_KEY_PREFIX + filterName] =
                        realProgress
                    mOnFUControlListener?.onFilterLevelSelected(realProgress)
                }
            }
        })
        // Skin beauty is reset on every tab; the filter level is zeroed only while the filter tab
        // is shown.
        binding.resetLayout.setOnClickListener {
            // 重置美肤
            updateDefaultSkinBeauty()
            // 重置滤镜
            if (tabType == 3) {
                // Moving the bar from code does not fire a write, since fromUser is false, so the
                // zero is stored and sent explicitly below.
                seekToSeekBar(0F)
                var filterName: String? = null
                if (mFilterRecyclerAdapter != null && mFilterRecyclerAdapter?.filters != null) {
                    filterName =
                        mFilterRecyclerAdapter?.filters?.get(if (mFilterRecyclerAdapter != null) mFilterRecyclerAdapter!!.selectedPosition else 0)
                            ?.filterName()
                }
                BeautyParameterModel.sFilterLevel[FILTER_LEVEL_KEY_PREFIX + filterName] = 0.0F
                mOnFUControlListener?.onFilterLevelSelected(0F)
            }
        }
    }


    private fun initMakeupRecycler() {
        binding.faceMakeupRecycler.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        binding.faceMakeupRecycler.setHasFixedSize(true)
        val defaultItemAnimator = binding.faceMakeupRecycler.itemAnimator as SimpleItemAnimator?
        defaultItemAnimator?.setSupportsChangeAnimations(false) //消除闪烁问题
        binding.faceMakeupRecycler.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        // Adds horizontal spacing from dimen x15 between makeup items.
        binding.faceMakeupRecycler.addItemDecoration(
            VHSpaceItemDecoration(
                0,
                resources.getDimensionPixelSize(R.dimen.x15)
            )
        )
        // The list is filled from the default makeup set.
        mFaceMakeupAdapter =
            FuFaceMakeupAdapter(context, FaceMakeupEnum.getDefaultMakeups())
        mOnMpItemClickListener = FaceMakeupItemClickListener()
        mFaceMakeupAdapter?.setOnItemClickListener(mOnMpItemClickListener)
        binding.faceMakeupRecycler.adapter = mFaceMakeupAdapter
    }


    // 滤镜
    private fun initViewFilterRecycler() {
        binding.filterRecyclerView.layoutManager =
            LinearLayoutManager(context, HORIZONTAL, false)
        mFilterRecyclerAdapter = FuFilterRecyclerAdapter(mFilters)
        binding.filterRecyclerView.adapter = mFilterRecyclerAdapter
        (binding.filterRecyclerView.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        mFilterRecyclerAdapter?.setOnItemClickListener(object : FuFilterRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {

                // getFilterLevel also stores the level (1.0 if none was saved) and notifies the
                // listener, so the level is sent before the filter name below.
                seekToSeekBar(getFilterLevel(mFilters?.get(position)?.filterName()))

                mFilterRecyclerAdapter?.notifyDataSetChanged()
                // Stored in the model so that updateViewFilterRecycler can restore this selection
                // on resume.
                BeautyParameterModel.sFilterName = mFilters?.get(position)
                mOnFUControlListener?.onFilterNameSelected(BeautyParameterModel.sFilterName)
            }
        })
    }

    // 未记录时默认 1.0，并同步通知监听者
    fun getFilterLevel(filterName: String?): Float {
        // Looks up the level under the prefixed name; an unseen filter falls back to 1.0. The
        // value is always written back through setFilterLevel, so the listener hears about it even
        // when it was already stored.
        var value = BeautyParameterModel.sFilterLevel[FILTER_LEVEL_KEY_PREFIX + filterName]
        if (value == null) {
            value = 1.0f
        }
        setFilterLevel(filterName, value)
        return value
    }

    fun setFilterLevel(filterName: String?, value: Float) {
        // Writes under the same prefixed key the seek bar uses, then forwards the level.
        BeautyParameterModel.sFilterLevel[FILTER_LEVEL_KEY_PREFIX + filterName] = value
        mOnFUControlListener?.onFilterLevelSelected(value)
    }

    fun hideBottomLayoutAnimator() {
        // Collapses from a fixed 224 dp to 0, whatever the current height is.
        changeBottomLayoutAnimator(DimenUtil.dpToPx(224), DimenUtil.dpToPx(0))
    }

    fun showBottomLayoutAnimator() {
        // Expands from 0 to a fixed 224 dp.
        changeBottomLayoutAnimator(DimenUtil.dpToPx(0), DimenUtil.dpToPx(224))
    }

    // 当选中美妆效果时，调用此 listener 的方法
    inner class FaceMakeupItemClickListener : BaseRecyclerAdapter.OnItemClickListener<FaceMakeup> {
        /**
         * Loads the saved level for the clicked makeup, or stores 1.0 on first use, moves the seek
         * bar there, then sends the level before the makeup items.
         */
        override fun onItemClick(
            adapter: BaseRecyclerAdapter<FaceMakeup>?,
            view: View?,
            position: Int
        ) {
            val faceMakeup: FaceMakeup? = adapter?.getItem(position)

            // An empty string is used as the key when the view is null.
            val filterName = view?.context?.resources?.getString(faceMakeup?.nameId?: 0) ?: ""
            var value = BeautyParameterModel.sBatchMakeupLevel[filterName]
            if (value == null) {
                value = 1.0f
                BeautyParameterModel.sBatchMakeupLevel[filterName] = value
            }
            BeautyParameterModel.sBatchMakeupLevel[filterName] = value
            seekToSeekBar(value)
            mOnFUControlListener?.onMakeupOverallLevelChanged(value)

            mOnFUControlListener?.onBatchMakeupSelected(faceMakeup?.makeupItems)
        }
    }


    private fun updateViewSkinBeauty() {
        if (mOnFUControlListener != null) {
            // Sends 1 while isHeightPerformance is set, otherwise the stored sHeavyBlur value.
            mOnFUControlListener?.onHeavyBlurSelected(if (BeautyParameterModel.isHeightPerformance) 1f else BeautyParameterModel.sHeavyBlur)
        }
        onChangeFaceBeautyLevel(R.id.beauty_box_blur_level)
        onChangeFaceBeautyLevel(R.id.beauty_box_color_level)
    }

    /*
    * 根据脸型调整显隐
    * */
    private fun updateViewFaceShape() {
        // The chin and forehead boxes are shown only when the stored face-shape value is exactly
        // 4f.
        val faceShape = BeautyParameterModel.getValue(R.id.beauty_box_face_shape)
        binding.chinIntensityBox.visibility = if (faceShape == 4f) View.VISIBLE else View.GONE
        binding.foreheadIntensityBox.visibility = if (faceShape == 4f) View.VISIBLE else View.GONE
        onChangeFaceBeautyLevel(R.id.beauty_box_face_shape)
        onChangeFaceBeautyLevel(R.id.beauty_box_eye_enlarge)
        onChangeFaceBeautyLevel(R.id.beauty_box_cheek_thinning)
        onChangeFaceBeautyLevel(R.id.beauty_box_intensity_chin)
        onChangeFaceBeautyLevel(R.id.beauty_box_intensity_forehead)
    }

    private fun updateViewFilterRecycler() {
        mFilterRecyclerAdapter?.setFilter(BeautyParameterModel.sFilterName)
    }

    /**
     * Always syncs the box's open state from the model, even with no listener set. The new value
     * is then sent only for the seven ids listed below; any other id gets just the open-state
     * update.
     */
    private fun onChangeFaceBeautyLevel(id: Int) {
        if (id == -1) {
            return
        }
        val view: View? = findViewById(id)
        if (view is BeautyBox) {
            view.setOpen(BeautyParameterModel.isOpen(id))
        }
        if (mOnFUControlListener == null) {
            return
        }
        if (id == R.id.beauty_box_blur_level) {
            mOnFUControlListener?.onBlurLevelSelected(BeautyParameterModel.getValue(id))
        } else if (id == R.id.beauty_box_color_level) {
            mOnFUControlListener?.onColorLevelSelected(BeautyParameterModel.getValue(id))
        } else if (id == R.id.beauty_box_face_shape) {
            mOnFUControlListener?.onFaceShapeSelected(BeautyParameterModel.getValue(id))
        } else if (id == R.id.beauty_box_eye_enlarge) {
            mOnFUControlListener?.onEyeEnlargeSelected(BeautyParameterModel.getValue(id))
        } else if (id == R.id.beauty_box_cheek_thinning) {
            mOnFUControlListener?.onCheekThinningSelected(BeautyParameterModel.getValue(id))
        } else if (id == R.id.beauty_box_intensity_chin) {
            mOnFUControlListener?.onIntensityChinSelected(BeautyParameterModel.getValue(id))
        } else if (id == R.id.beauty_box_intensity_forehead) {
            mOnFUControlListener?.onIntensityForeheadSelected(BeautyParameterModel.getValue(id))
        }
    }

    /**
     * Chin and forehead use a signed range of -50..50 and every other box uses 0..100, which keeps
     * the seek bar listener's conversion consistent.
     */
    private fun seekToSeekBar(id: Int) {
        if (id == -1) {
            return
        }
        val value = BeautyParameterModel.getValue(id)
        var min = 0
        var max = 100
        if (id == R.id.beauty_box_intensity_chin || id == R.id.beauty_box_intensity_forehead) {
            min = -50
            max = 50
        }
        seekToSeekBar(value, min, max)
    }

    private fun seekToSeekBar(value: Float) {
        seekToSeekBar(value, 0, 100)
    }

    private fun seekToSeekBar(value: Float, min: Int, max: Int) {
        // Positioning the bar also makes it visible, so any box, filter or makeup selection
        // reveals it.
        binding.seekBar.visibility = View.VISIBLE
        binding.seekBar.setMin(min)
        binding.seekBar.setMax(max)
        // Turns a 0..1 level into progress as min + value * (max - min); for example, 0.3 on
        // -50..50 gives -50 + 30 = -20, and toInt truncates toward zero.
        val progress = (min.toFloat() + value * (max.toFloat() - min.toFloat())).toInt()
        binding.seekBar.setProgress(progress)
    }

    /**
     * Face shape is not reset to its default here, but updateViewFaceShape still sends its stored
     * value again together with the reset boxes.
     */
    private fun updateDefaultSkinBeauty() {
        BeautyParameterModel.setDefaultValue(R.id.beauty_box_blur_level)
        BeautyParameterModel.setDefaultValue(R.id.beauty_box_color_level)
        BeautyParameterModel.setDefaultValue(R.id.beauty_box_eye_enlarge)
        BeautyParameterModel.setDefaultValue(R.id.beauty_box_cheek_thinning)
        BeautyParameterModel.setDefaultValue(R.id.beauty_box_intensity_chin)
        BeautyParameterModel.setDefaultValue(R.id.beauty_box_intensity_forehead)
        updateViewSkinBeauty()
        updateViewFaceShape()

        // Moves the bar to the remembered box's new default, or does nothing if no box was ever
        // checked.
        seekToSeekBar(skinBeautyId)
    }


    fun setOnFUControlListener(onFUControlListener: OnFUControlListener?) {
        // Until this is set, level changes only update the model and the box states.
        mOnFUControlListener = onFUControlListener
    }

    /**
     * Sends every stored skin and face-shape value to the listener again and reselects the stored
     * filter in the list.
     */
    fun onResume() {
        updateViewSkinBeauty()
        updateViewFaceShape()
        updateViewFilterRecycler()
    }

    fun setOnTouchStateListener(listener: FuTouchStateImageView.OnTouchStateListener?) {
        // Passes the listener straight to the compare image.
        binding.compareImage.setOnTouchStateListener(listener)
    }


    companion object {
        /**
         * Prefix of every key read or written in sFilterLevel by this view.
         */
        private const val FILTER_LEVEL_KEY_PREFIX: String = "FilterLevel_"

    }

}
