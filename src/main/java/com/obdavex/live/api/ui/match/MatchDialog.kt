/*
 * Shows a full-screen dialog that loads rule text from LiveRepository and reports the user's
 * choice through callback. Pressing the start button passes true and the clicked view. Cancelling,
 * pressing back or tapping the background passes false and null. The binding is inflated once in
 * onCreateView, and initDataAndView then wires the listeners and starts the fetch, with a loading
 * view shown until the response arrives.
 */
package com.obdavex.live.api.ui.match

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import common.ui.HtmlUtils
import app.uikit.DimenUtil
import app.live.repository.LiveRepository
import live.config.LiveConfig
import com.obdavex.feature.live.api.R
import com.obdavex.feature.live.api.databinding.LiveMatchDialogBinding
import com.obdavex.feature.live.common.data.bean.LiveTipsConfig
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

class MatchDialog(var callback: ((Boolean, Any?) -> Unit)?) : BaseDialogFragment() {

    companion object {
        const val TAG = "MatchDialog"
    }

    private var mBinding: LiveMatchDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The transparent window background and the full screen-width by screen-height layout let
        // the inflated layout, including bottomBackground, draw the whole visible area.
        return super.onCreateDialog(savedInstanceState).apply {
            window?.let {
                it.setBackgroundDrawableResource(android.R.color.transparent)
                it.setLayout(
                    DimenUtil.getScreenWidth(it.context),
                    DimenUtil.getScreenHeight(it.context)
                )
            }
            setCanceledOnTouchOutside(true)
            setOnCancelListener {
                LiveConfig.logger.d(TAG, "onCreateDialog::onCancelListener")
                callback?.invoke(false, null)
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        LiveConfig.logger.d(TAG, "onCancel")
        callback?.invoke(false, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating only while mBinding is null means a repeated onCreateView reuses the same
        // root, so initDataAndView wires listeners and fetches rules once per instance.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.live_match_dialog,
                null,
                false
            )
            initDataAndView()
        }
        return mBinding?.root
    }

    private fun initDataAndView() {
        // Each exit path invokes callback before dismissing, and dismissAllowingStateLoss lets the
        // dismiss go through even after state has been saved.
        setOnBackListener {
            LiveConfig.logger.d(TAG, "setOnBackPressListener:: callback invoke ..")
            callback?.invoke(false, null)
            dismissAllowingStateLoss()
        }

        mBinding?.bottomBackground?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                LiveConfig.logger.d(TAG, "initDataAndView::onCancelListener click View Bg")
                callback?.invoke(false, null)
                dismissAllowingStateLoss()
            }
        })

        mBinding?.startButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                callback?.invoke(true, view)
                dismissAllowingStateLoss()
            }
        })

        // loading 状态
        mBinding?.loadingView?.visibility = View.VISIBLE
        mBinding?.loadingView?.show()

        LiveRepository.getTipsSettings("rules") { isSuccess: Boolean, tipsConfig: LiveTipsConfig? ->
            mBinding?.loadingView?.post {
                mBinding?.loadingView?.hide()
                mBinding?.loadingView?.visibility = View.GONE
            }
            // A failed request or a null or empty rules string returns early and leaves
            // dialogContent with whatever the layout gave it.
            if (!isSuccess || TextUtils.isEmpty(tipsConfig?.rules)) {
                return@getTipsSettings
            }
            mBinding?.dialogContent?.post {
                // rules is treated as HTML markup and converted into styled text before display.
                mBinding?.dialogContent?.text = HtmlUtils.fromHtml(tipsConfig?.rules)
            }
        }
    }

}
