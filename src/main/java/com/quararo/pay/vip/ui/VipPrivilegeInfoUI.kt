/*
 * Full-screen dialog that shows one membership privilege as an image, a title and a description.
 * The data reaches mData through bindData or through Router.inject in initView. The view binding
 * is built once, and initView runs only at that moment, so later changes to mData are not shown.
 */
package com.quararo.pay.vip.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.quararo.pay.vip.bean.VipDetailBean
import com.quararo.pay.vip.databinding.PayUiVipPrivilegeInfoBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltavia.core.uikit.containers.BaseDialogFragment

import app.router.Router
import app.image.load.ImageLoader
import app.util.parse.isNullish

/**
 * 会员中心 -> xx (特权) 二级页面
 */
class VipPrivilegeInfoUI : BaseDialogFragment() {
    /**
     * VipPage - 页面ViewBinding对象
     */
    var mBinding: PayUiVipPrivilegeInfoBinding? = null

    /**
     * 特权详情数据
     */
    var mData: VipDetailBean.DataBean? = null

    /**
     * 初始化界面
     */
    private fun initView() {
        // Runs before mData is read below. If injection resolves data, it replaces what bindData
        // set.
        Router.inject(this)
        mBinding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        ImageLoader.loadUrlInto(mBinding?.ivContent, mData?.preview)
        mBinding?.tvTitle?.text = mData?.title
        val first = mData?.desc
        val last = mData?.last_content
        // Example: desc "A" with last_content "B" gives "A(B)". A nullish last_content leaves only
        // desc.
        mBinding?.tvInfo?.text = if (!last.isNullish()) "$first($last)" else first
    }

    fun bindData(data: VipDetailBean.DataBean) {
        this.mData = data
    }

    /**
     * 初始化视图
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A cached binding is returned as is, so a recreated view keeps its old content.
        if (mBinding == null) {
            mBinding = PayUiVipPrivilegeInfoBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the parent on every start.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any exception from super.show is swallowed, and the dialog is then not shown.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            // ignored
        }
    }
}
