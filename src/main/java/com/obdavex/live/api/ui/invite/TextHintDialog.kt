/*
 * A non-cancelable dialog fragment that shows a message and one button, which dismisses the
 * dialog. The content and btntxt fields are filled by Router.inject during onCreate. The layout is
 * inflated once and its binding is cached. onViewCreated then sets the width and fills in the
 * text.
 */
package com.obdavex.live.api.ui.invite

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.router.Router
import app.util.android.screenWidth
import com.obdavex.feature.live.api.R
import com.obdavex.feature.live.api.databinding.LiveReqFailDialogBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltavia.core.uikit.containers.BaseDialogFragment

class TextHintDialog: BaseDialogFragment() {
    private var mContext: Context? = null
    private var mBinding: LiveReqFailDialogBinding? = null


    var content: String? = null

    var btntxt: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = getActivity()
        // This runs in onCreate, before onViewCreated, so any values it assigns to content and
        // btntxt are in place when initView reads them.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is cached, so a later onCreateView call returns the same root instead of
        // inflating it again.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.live_req_fail_dialog,
                null,
                false
            )
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setCancelable(false)
        initTheme()
        initView()
    }

    private fun initTheme() {
        // For example, a screen 1080 px wide gives 864.0, which becomes a width of 864.
        val dialogWidth: Double = screenWidth * 0.8
        mBinding?.getRoot()?.layoutParams?.width = dialogWidth.toInt()
    }

    private fun initView() {
        // A null btntxt falls back to the fixed default label.
        mBinding?.btnPositive?.text = btntxt ?: "知道了"
        mBinding?.btnPositive?.setOnClickListener(View.OnClickListener { v ->
            dismiss()
            // The click is tracked after dismiss has been called.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })
        mBinding?.contentText?.text = content
    }

}
