/*
 * Screen for recording a voice signature. On its first resume it asks for record-audio permission,
 * and a refusal leads to a dialog that either opens settings or leaves the screen. Observers set
 * up in initViews show sample text from SignatureViewModel, toggle the loading indicator, and,
 * once an upload succeeds, post a refresh event and pop back. A recording saved by the record
 * button becomes a File that is passed to the view model's uploadSignature. mViewModel is assigned
 * in onCreate, and every use of it goes through a null-safe call.
 */
package com.obdavex.member.ui.signature

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.obdavex.member.R
import com.obdavex.member.common.base.MemberVMFragment
import com.obdavex.member.common.view.NavigatorBackUtil
import com.obdavex.member.databinding.MemberSignatureFragmentBinding
import com.obdavex.member.event.RefreshMemberEvent
import com.obdavex.member.view.SignAudioRecordButton
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import app.log2.Log2
import app.common.event.EventBusUtils
import app.navigation.NavigationManager
import app.router.Router
import core.permission.PermissionModule
import permission.module.RecordAudioPermission
import app.member.config.MemberLog
import feature.dialog.TextHintDialogs
import java.io.File

class SignatureFragment : MemberVMFragment<MemberSignatureFragmentBinding, SignatureViewModel>() {

    /**
     * Turns the record button's saved URI into a local File. A null URI is ignored, so nothing is
     * uploaded.
     */
    private val audioRecordListener = object : SignAudioRecordButton.RecordListener {
        override fun onRecordSaved(uri: Uri?, duration: Int) {
            if (uri != null) {
                val file = if (uri.toString().startsWith("file://")) {
                    File(uri.toString().replace("file://", ""))
                } else {
                    File(uri.path)
                }
                mViewModel?.uploadSignature(file, duration)
            }
        }

        override fun onTouchActionChanged(touchAction: SignAudioRecordButton.TouchAction) {
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = MemberSignatureFragmentBinding.inflate(inflater, container, false)

    private fun initTitleBar() {
        Log2.debug("BaseInfoFragment", "initTitleBar::")
        mBinding?.titleBar
            ?.setMiddleTitle("语音签名")
            ?.setBarBackgroundColor(R.color.bg_gray_light)
            ?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg?.let { NavigatorBackUtil.setBackIcon(it, this) }

        context?.let {
            val color = ContextCompat.getColor(it, R.color.textDark)
            mBinding?.titleBar?.middleTxt?.setTextColor(color)
        }
    }

    /**
     * The module callback only logs a grant, and a denial falls through to showDeniedDialog.
     */
    private fun reqPermission() {
        PermissionModule.requests.requestModules(
            requireContext(),
            arrayOf(RecordAudioPermission.VoiceMessage),
        ) {
            onGranted {
                Log2.info(
                    "SignatureFragment",
                    "reqPermission :: request permission : permission granted",
                )
            }
            onDenied {
                Log2.info(
                    "SignatureFragment",
                    "reqPermission :: request permission : permission denied",
                )
                showDeniedDialog()
            }
        }
    }

    /**
     * The positive button opens the system permission settings for this activity. The negative
     * button pops this fragment, so the user cannot stay on the screen without the permission.
     */
    private fun showDeniedDialog() {
        val dialog = TextHintDialogs.buildDialog {

            setTitle("提示")
            setHint("当前录音权限被禁用，是否去设置开启权限")
            setPositiveButton("确定") {
                activity?.let {
                    PermissionModule.requests.openSettings(it)
                }
            }
            setNegativeButton("取消") {
                NavigatorBackUtil.safePopBack(this@SignatureFragment)
            }
        }
        dialog?.let {
            NavigationManager.showDialog(it)
        }
    }

    override fun initViews() {
        super.initViews()
        initTitleBar()
        // This setup is posted to the sample text view's queue, so it runs on a later main-thread
        // pass rather than inside initViews itself.
        mBinding?.sampleText?.post {
            // The view model shows a toast when it sets this value to true. The 1500 ms delay
            // keeps the screen up before the refresh event is posted and the fragment pops.
            mViewModel?.successLiveData?.observe(this) {
                if (it) {
                    mBinding?.root?.postDelayed({
                        EventBusUtils.post(RefreshMemberEvent())
                        NavigatorBackUtil.safePopBack(this@SignatureFragment)
                    }, 1500)
                }
            }

            // The loading indicator is hidden as well as shown, and its visibility is switched
            // together with show or hide.
            mViewModel?.loadingLiveData?.observe(this) {
                if (it) {
                    mBinding?.loading?.visibility = View.VISIBLE
                    mBinding?.loading?.show()
                } else {
                    mBinding?.loading?.hide()
                    mBinding?.loading?.visibility = View.GONE
                }
            }
            // The text is applied after 1000 ms, and loading is cleared only at that point.
            // Because nextSample sets loading to true, each sample change shows the indicator for
            // at least one second.
            mViewModel?.sampleLiveData?.observe(this) {
                mBinding?.sampleText?.postDelayed({
                    mBinding?.sampleText?.text = it
                    mBinding?.changeSampleText?.isEnabled = true
                    mViewModel?.loadingLiveData?.value = false
                }, 1000)
            }
            // 获取示例
            mViewModel?.nextSample()
            mBinding?.recordBtn?.listener = audioRecordListener
        }
        // NoDoubleClickListener filters rapid repeat taps, so one burst of taps advances the
        // sample only once.
        mBinding?.changeSampleText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                MemberLog.logger.d(TAG, "tvChangeSample::onClick::")
                mViewModel?.nextSample()
            }
        })

    }

    override fun normalInitData() {
        super.normalInitData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this, SignatureFragment::class.java)
        mViewModel = ViewModelProvider(this).get(SignatureViewModel::class.java)
    }

    /**
     * The record button is released here, after the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding?.recordBtn?.destroy()
    }

    /**
     * This flag makes sure the permission request runs only on the first onResume of this
     * instance. Returning from the settings screen or from the background does not ask again.
     */
    private var hasReqPermission = false
    override fun onResume() {
        super.onResume()
        if (!hasReqPermission) {
            hasReqPermission = true
            // 获取录音权限
            reqPermission()
        }
    }

    companion object {
        const val TAG = "SignatureFragment"

        fun createFragment(): SignatureFragment {
            return SignatureFragment()
        }
    }

}
