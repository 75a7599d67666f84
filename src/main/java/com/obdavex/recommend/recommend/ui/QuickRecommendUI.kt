/*
 * Full-screen dialog that lists recommended members in a three-column grid and lets the user greet
 * the ones they select. The host must call bindData before the view is created, because the grid
 * is filled from mList only once. It must call bindPresenter before the greet button is pressed.
 * Pressing the button collects the selected ids, reports their count to a router path and asks the
 * presenter to pick them. The dialog closes itself when a QuickRecommendEvent arrives on the event
 * bus.
 */
package com.obdavex.recommend.recommend.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.event.EventBusUtils
import app.router.Router
import com.obdavex.recommend.databinding.RecommendDialogQuickRecommendBinding
import com.obdavex.recommend.recommend.adapter.DialogRecommendStrategy
import com.obdavex.recommend.recommend.bean.event.QuickRecommendEvent
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.view.recycleview.adapter.UiKitBaseStrategyAdapter
import common.ui.ToastUtils
import org.greenrobot.eventbus.Subscribe
import recommend.home.RecommendPresenter
import storage.kv.KvStore

class QuickRecommendUI : BaseDialogFragment() {

    /**
     * Created only on the first onCreateView; later calls return the same root, so initView and
     * the event-bus registration run once.
     */
    private var mBinding : RecommendDialogQuickRecommendBinding ?= null

    private var mList: List<RecommendUIBean>? = null

    private var mPresenter: RecommendPresenter? = null

    private fun initView(){

        // Unregistered in onDestroy, so the dialog hears QuickRecommendEvent for its whole life.
        EventBusUtils.register(this)

        val gridLayoutManager = GridLayoutManager(requireContext(), 3, LinearLayoutManager.VERTICAL, false)

        mBinding?.recyclerView?.layoutManager = gridLayoutManager

        mBinding?.recyclerView?.itemAnimator = null

        val mAdapter = UiKitBaseStrategyAdapter()

        mAdapter.addItemStrategy(DialogRecommendStrategy(mAdapter))

        mBinding?.recyclerView?.adapter = mAdapter

        // The adapter is filled only here, so a list bound after view creation is not shown,
        // though the click handler still reads it.
        mList?.let {
            mAdapter.replaceData(it)
        }

        mBinding?.layoutSayHello?.setOnClickListener {

            val list = mList?.filter { it.isSelected }

            val mIds = arrayListOf<String>()

            list?.forEach {
                it.id?.let { it1 -> mIds.add(it1) }
            }

            // A null or empty selection stops with a toast. Selected items with a null id still
            // pass this check but add no id: with three selected and one null id, a count of 2 is
            // sent.
            if ((list?.size ?: 0) <= 0){
                ToastUtils.show("请选择心仪的TA~")
                return@setOnClickListener
            } else {

                Router.navigate("/pay/sensors_scene/recommend_say_hi", "count" to mIds.size)

            }

            // Reached only with at least one selected item; with no presenter bound, the tap does
            // nothing beyond the router call.
            mPresenter?.pickMore(mIds)
        }

        mBinding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The flag is written on every change, not when the dialog closes.
        mBinding?.checkBox?.setOnCheckedChangeListener { _, isChecked ->
            KvStore.getPrimaryStore().putBoolean("not_show_recommend", isChecked)
        }

    }

    fun bindData(list: List<RecommendUIBean>){
        mList = list
    }

    fun bindPresenter(presenter: RecommendPresenter){
        mPresenter = presenter
    }

    /**
     * Exceptions from the base dismiss are printed and swallowed instead of propagating.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = RecommendDialogQuickRecommendBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen once the dialog has started.
        val window = getDialog()?.window
        window?.setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Any posted QuickRecommendEvent closes this dialog with a success toast; its payload is
     * ignored.
     */
    @Subscribe
    fun onSubscribeResult(bean: QuickRecommendEvent){

        ToastUtils.show("搭讪成功，快去多多聊天吧~")

        dismissAllowingStateLoss()
    }

    /**
     * Exceptions from the base show are printed and swallowed, so a failed show leaves the dialog
     * unshown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

}
