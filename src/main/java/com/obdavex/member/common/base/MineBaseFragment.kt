/*
 * Data-binding fragment base that runs subclass hooks in a fixed order: getIntentData in onCreate;
 * createBinding, initViews and initListeners in onCreateView; then loadData, when the page is
 * visible, followed by doOnActivityCreated and normalInitData in onActivityCreated. When a
 * subclass opts in, it times how long the page stays resumed and reports that duration to
 * analytics on each pause.
 */
package com.obdavex.member.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import app.base.core.analytics.event.ExposeDurationEvent
import app.analytics.sensors.UserPlugin
import app.navigation.NavigationManager
import com.daltavia.core.uikit.containers.BaseFragment
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

abstract class MineBaseFragment<T : ViewDataBinding>(disallowDuplicateRequest: Boolean = false) : BaseFragment(disallowDuplicateRequest) {

    var isFirstVisible = true
    var isLoadData = false
    var mBinding: T? = null

    open fun doOnActivityCreated() {

    }

    open fun getIntentData() {

    }

    open fun initViews() {

    }

    open fun initListeners() {

    }

    open fun normalInitData() {

    }

    open fun loadData() {

    }

    /**
     * 设置状态栏颜色
     */
    open fun setStatusBarColor() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Data loads only when this fragment is added and is neither hidden nor marked invisible
        // through userVisibleHint, and any parent fragment passes the same check, so a visible
        // child inside a hidden parent skips loadData.
        val isFragmentVisible = isFragmentVisible(this)
        var isHiddenOrNoVisible = false
        if (isFragmentVisible) {
            if (isAdded) {
                if (parentFragment != null) {
                    if (!isFragmentVisible(parentFragment!!)) {
                        isHiddenOrNoVisible = true
                    }
                }
            }
        }
        if (isFragmentVisible && isAdded && isHiddenOrNoVisible.not()) {
            loadData()
            isLoadData = true
            if (isFirstVisible) {
                isFirstVisible = false
            }
        }
        doOnActivityCreated()
        normalInitData()
    }

    /**
     * 返回上一页
     */
    fun onBackPress() {
        NavigationManager.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
    }

    /* 绑定 xml 布局文件
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept once created, so a later view creation reuses the same root and
        // skips initViews and initListeners, while setStatusBarColor still runs every time.
        if (mBinding == null) {
            mBinding = createBinding(inflater, container)
            initViews()
            initListeners()
        }
        setStatusBarColor()
        return mBinding?.root
    }

    open fun isFragmentVisible(fragment: Fragment): Boolean {
        return !fragment.isHidden && fragment.userVisibleHint
    }

    /**
     * （增强曝光统计）
     * true:统计曝光时长世间
     * false:不统计曝光时长世间
     */
    open fun autoTrackExposeDurationMil() = false

    /**
     * 内置的曝光时长实现 （增强曝光统计）
     */
    private val internalDurationEventMil = ExposeDurationEvent(
        eventName = "screen_stay_duration",
        parameterKey = "duration",
        timeUnit = TimeUnit.MILLISECONDS.toMillis(1)
    )

    override fun onPause() {
        super.onPause()
        if (autoTrackExposeDurationMil()) {
            // Pages with a null or blank name are not reported; the timer is paused before its
            // duration is read and resumed in onResume, so only resumed time counts.
            if (name?.isNotBlank() == true) {
                internalDurationEventMil.pause()
                val endTime = internalDurationEventMil.duration
                // Milliseconds become seconds truncated to two decimals, so 12345 ms is sent as
                // "12.34".
                val diffSecond = BigDecimal(endTime / 1000.toDouble()).setScale(2, BigDecimal.ROUND_DOWN)
                    .toDouble()
                internalDurationEventMil.put("duration", "${diffSecond}")
                internalDurationEventMil.put("\$title", name)
                Analytics.findService(UserPlugin::class.java)?.track(internalDurationEventMil)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (autoTrackExposeDurationMil()) {
            internalDurationEventMil.resume()
        }
    }
}
