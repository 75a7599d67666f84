/*
 * Shows an app update prompt as a dialog fragment that is also the UpdateView of an
 * UpdateDialogPresenter and a DialogTask shown through NavigationManager. The version record and
 * scene are stored in the arguments and read when initView first touches the lazy presenter. The
 * presenter then drives the title, subtitle, description and close-button visibility through the
 * setters, and receives the close and download clicks. The onClose callback runs on cancel, on
 * close(), and on back only after manual close was allowed. When the view is destroyed,
 * DialogTaskHelper is told the dialog is gone.
 */
package com.obdavex.feature.update.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import app.navigation.NavigationManager
import app.uikit.dialog.DialogTask
import app.update.model.UpdateScene
import app.update.ui.UpdateDialogPresenter
import app.update.ui.UpdatePresenter
import app.update.ui.UpdateView
import app.util.android.ScreenUtil
import com.obdavex.feature.update.bean.AppVersionResponse
import com.obdavex.feature.update.databinding.UpdateDialogAppUpdateBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * app升级对话框
 * @param versionModel app版本模型，包含更新的版本号、更新内容、更新地址等信息
 * @param scene 更新场景
 * @param onClose 关闭弹窗的回调
 */
class AppUpdateDialog() : BaseDialogFragment(),
    UpdateView,
    DialogTask {
    /**
     * Stays null after construction through the no-arg constructor, so every call on it is
     * null-safe.
     */
    private var onClose: (() -> Unit)? = null

    constructor(versionModel: AppVersionResponse, scene: UpdateScene, onClose: (() -> Unit)? = null) : this() {
        // The version and scene travel in the arguments, so the dialog the system rebuilds after a
        // recreation shows the same release. The close callback is not kept across that.
        arguments = Bundle().apply {
            putSerializable("version_model", versionModel)
            putSerializable("scene", scene)
        }
        this.onClose = onClose
    }

    /**
     * Built from the arguments with this view on first use, which is initView calling initialize.
     */
    private val mPresenter: UpdatePresenter by lazy {
        // requireArguments throws IllegalStateException when no arguments were set, as after a
        // plain no-arg construction.
        UpdateDialogPresenter(this, requireArguments().getSerializable("version_model") as AppVersionResponse,
            requireArguments().getSerializable("scene") as UpdateScene)
    }
    /**
     * False until the presenter says otherwise, so back presses are ignored by default.
     */
    private var allowManualClose = false
    private var binding: UpdateDialogAppUpdateBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is never cleared, so a later onCreateView returns the first view, and
        // initView with its listeners runs only once.
        if (binding == null) {
            // Inflated without a parent, so the root's layout size is not applied; initView sets
            // the window size instead.
            binding = UpdateDialogAppUpdateBinding.inflate(LayoutInflater.from(context))
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        // Width is 80% of the screen, e.g. 1080 px gives 864 px; height wraps the content.
        dialog?.window?.setLayout((ScreenUtil.screenWidth * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Being the first use of mPresenter, this builds it; the setters it calls find the binding
        // already in place.
        mPresenter.initialize()

        binding?.closeButton?.setOnClickListener {
            mPresenter.onClose()
        }
        binding?.updateButton?.setOnClickListener {
            mPresenter.onDownload()
        }
        dialog?.setCanceledOnTouchOutside(false)
        // The cancel itself dismisses the dialog; the listener only reports it through onClose.
        dialog?.setOnCancelListener {
            onClose?.invoke()
        }

        setOnBackListener {
            if (allowManualClose) {
                onClose?.invoke()
                // Allowing state loss avoids an IllegalStateException when the back press comes
                // after the state is saved.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 更新展示的内容的标题
     */
    override fun setTitle(text: String) {
        binding?.titleView?.text = text
    }

    /**
     * 更新展示的内容的二级标题
     */
    override fun setSubTitle(text: String) {
        binding?.descriptionTitleView?.text = text
    }

    /**
     * 更新展示的内容的描述信息
     */
    override fun setDesc(text: String) {
        binding?.descriptionView?.text = text
    }

    /**
     * 设置是否允许手动关闭
     */
    override fun setAllowManualClose(allowManualClose: Boolean) {
        this.allowManualClose = allowManualClose
        // The one flag gates both the back press and the close button, so they always agree.
        binding?.closeButton?.isVisible = allowManualClose
    }

    /**
     * Unlike the back path, this close does not check allowManualClose.
     */
    override fun close() {
        onClose?.invoke()
        dismiss()
    }

    // <editor-fold defaultstate="collapsed" desc="DialogTask 实现">
    override fun canShow(): Boolean {
        return true
    }

    override fun doShow() {
        NavigationManager.showDialog(this)
    }

    fun doDismiss() {
        dismiss()
    }

    override fun getUniqueName(): String {
        // Every AppUpdateDialog instance shares this name, since it is the class name.
        return javaClass.name
    }

    override fun getString(): String {
        return DialogTask.DialogTaskHelper.describe(this)
    }

    override fun getPriority(): Int {
        return 100
    }
    // </editor-fold>

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs whenever the view is destroyed, including when the system recreates the
        // dialog.
        DialogTask.DialogTaskHelper.onDismissed(this)
    }
}
