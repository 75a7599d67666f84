/*
 * Shows a grid of avatar choices supplied by an AvatarPresenter and lets the user submit one, pick
 * a photo from a dialog, refresh the list or skip. onCreateView inflates the view and wires the
 * buttons only once, then builds the presenter with the member's sex and starts the first load.
 * The presenter answers through the AvatarView methods, and all but showMessage post their work to
 * the main thread. Each loadAvatars call replaces the adapter, which clears any selection and
 * disables submit until an avatar is tapped. close() pops the back stack and then runs the exit
 * listener.
 */
package com.obdavex.member.avatar.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.member.MemberManager
import app.member.avatar.AvatarLog
import app.member.avatar.repo.AvatarRepositoryImpl
import app.member.avatar.view.AvatarPresenter
import app.member.avatar.view.AvatarView
import app.navigation.NavigationManager
import app.queue.ThreadUtils
import com.obdavex.member.avatar.databinding.MemberFragmentUploadAvatarBinding
import com.obdavex.member.avatar.select.BottomSelectPhotoDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltavia.core.uikit.containers.BaseFragment
import common.ui.ToastUtils

class UploadAvatarFragment : BaseFragment(), AvatarView {
    companion object {
    }

    private val TAG = UploadAvatarFragment::class.java.simpleName
    private var _binding: MemberFragmentUploadAvatarBinding? = null
    /**
     * Throws when the view is not inflated. The presenter callbacks use _binding? instead so they
     * tolerate that state.
     */
    private val binding get() = _binding!!
    private var presenter: AvatarPresenter? = null
    /**
     * The current member's sex, read once when first used in onCreateView.
     */
    private val gender by lazy { MemberManager.memberStore.getCurrentMember().sex }

    /**
     * Stays null until the first loadAvatars, so submitting before then only shows the toast.
     */
    private var mAdapter: SingleImageAdapter? = null
    private var mOnExitListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Guards the setup, so a recreated view reuses the same root without building a second
        // presenter or reloading.
        if (_binding == null) {
            _binding = MemberFragmentUploadAvatarBinding.inflate(inflater, container, false)
            // Runs after _binding is set, because initView reads binding. Its listeners look up
            // presenter when clicked, so creating the presenter afterward is fine.
            initView()
            presenter = AvatarPresenter(
                this,
                AvatarRepositoryImpl(),
                gender
            )
            presenter?.loadData(true)
        }
        return _binding?.root
    }

    private fun initView() {
        binding.skipBtn.setOnClickListener{
            close()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.refreshBtn.setOnClickListener {
            presenter?.loadData(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.submitBtn.setOnClickListener {
            val url = mAdapter?.getSelectedUrl()
            // A missing adapter, no selection, or a blank string all fall to the toast.
            if (!url.isNullOrBlank()) {
                presenter?.uploadSysAvatar(url)
            } else {
                ToastUtils.show("请选择头像")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // An empty adapter sits in place until the presenter delivers avatars.
        binding.avatarRv.adapter = SingleImageAdapter(emptyList())
        // Back is handled the same way as the skip button.
        setOnBackListener {
            close()
        }
    }

    fun setOnExitListener(listener: (() -> Unit)? = null) {
        mOnExitListener = listener
    }

    override fun close() {
        ThreadUtils.runOnMainThread {
            AvatarLog.logger.verbose(TAG, "close ::")
            // requireContext throws if the fragment is no longer attached when the posted block
            // runs.
            NavigationManager.getNavigator(requireContext()).popBackStack()
            // Runs after the pop, so the listener sees the fragment already removed from the back
            // stack.
            mOnExitListener?.invoke()
        }
    }

    override fun loadAvatars(list: List<String>) {
        ThreadUtils.runOnMainThread {
            // At most 8 avatars, followed by the photo selector item
            val resource: List<Pair<Int, String>> = (if (list.size > 8)
                list.subList(0, 8) else list).map { SingleImageAdapter.TYPE_AVATAR to it }
            // A fresh adapter starts with selectedIndex -1, so reloading drops the previous
            // choice.
            mAdapter = SingleImageAdapter(
                resource
                        + (SingleImageAdapter.TYPE_SELECTOR to "")
            )
                .apply {
                    setOnSelectorClickListener {
                        NavigationManager.showDialog(
                            BottomSelectPhotoDialog.newInstance(onPrepared = { cancel, path ->
                                AvatarLog.logger.debug(TAG, "onSelectFile :: cancel = $cancel, path = $path")
                                if (!cancel && path?.isNotEmpty() == true) {
                                    presenter?.uploadSelectedAvatar(path)
                                }
                            }),
                            childFragmentManager
                        )
                    }
                }
            mAdapter?.setOnImageSelectedListener {
                // Any selection enables submit, and it stays enabled until the next load.
                binding.submitBtn.isEnabled = true
            }
            binding.avatarRv.adapter = mAdapter
            // Submit stays disabled until an avatar is selected in the new list.
            binding.submitBtn.isEnabled = false
        }
    }

    /**
     * Drives the loading view over the avatar list, which is separate from the page-wide one in
     * setLoading.
     */
    override fun setAvatarLoading(isLoading: Boolean) {
        ThreadUtils.runOnMainThread {
            AvatarLog.logger.verbose(TAG, "setAvatarLoading :: isLoading = $isLoading")
            if (isLoading) {
                _binding?.avatarLoadingView?.show()
            } else {
                _binding?.avatarLoadingView?.hide()
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        ThreadUtils.runOnMainThread {
            AvatarLog.logger.verbose(TAG, "setLoading :: isLoading = $isLoading")
            if (isLoading) {
                _binding?.loadingView?.show()
            } else {
                _binding?.loadingView?.hide()
            }
        }
    }

    /**
     * Runs on whatever thread the presenter calls from.
     */
    override fun showMessage(msg: String) {
        ToastUtils.show(msg)
    }
}
