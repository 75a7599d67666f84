/*
 * Shows the member's phone, avatar and ID verification tiles and routes taps to the matching
 * verification flow. onCreateView inflates the binding once and runs initView, which wires the
 * clicks, renders the cached member and then requests a fresh load. Every display update goes
 * through applyState, which posts to the main thread, so loads can finish on any thread. The
 * fragment stays on EventBus from onCreate to onDestroy, and a RefreshEvent triggers a reload 500
 * ms later.
 */
package com.daltavia.feature.auth.center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.log2.Logger
import app.util.android.CryptoUtil
import app.queue.ThreadUtils
import app.common.event.EventBusUtils
import app.common.event.RefreshEvent
import app.common.model.verify.VerifyType
import common.ui.ToastUtils
import app.member.MemberManager
import app.navigation.NavigationManager
import com.obdavex.feature.auth.phone.bind.AuthPhoneFragment
import com.obdavex.member.common.view.NavigatorBackUtil
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.auth.databinding.AuthApiFragmentAuthCenterBinding
import com.daltavia.feature.auth.start.AuthStartFragment
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject

class AuthCenterFragment : BaseFragment() {
    private val TAG = AuthCenterFragment::class.java.simpleName
    private val logger by inject<Logger>()
    private var _binding: AuthApiFragmentAuthCenterBinding? = null
    /**
     * Throws until onCreateView has inflated; _binding is never cleared afterwards.
     */
    private val binding get() = _binding!!

    private fun applyState(member: Member) {
        // Callers include the loadMember callback and a background thread, so the binding is only
        // touched after posting to the main thread.
        ThreadUtils.runOnMainThread {
            logger.info(
                TAG, "applyState :: isPhoneValid = ${member.is_phone_valid}"
                        + ", trueManStatus = ${member.trueman_status}, realStatus = ${member.real_status}"
            )
            binding.setPhoneAuthed(member.is_phone_valid)
            // The avatar tile counts as verified only at trueman_status 2.
            binding.setAvatarAuthed(member.trueman_status == 2)
            // The id tile shows real_status; 2, at which it stops navigating, is verified.
            binding.setIdStatus(member.real_status)
            binding.setFemale(member.isFemale())
            binding.executePendingBindings()
        }
    }

    private fun initView() {
        binding.phoneBgView.setOnClickListener {
            goPhoneAuth()
        }
        binding.avatarBgView.setOnClickListener {
            val member = MemberManager.getMemberStore().getCurrentMember()
            val avatar = member.avatar
            // Branch order matters: for example, an uploaded avatar with avatar_status 1 and
            // trueman_status 0 fails the first two branches and gets the review-pending toast,
            // while a null avatar with avatar_status 0 falls to the upload-avatar toast.
            when {
                avatar != null && member.avatar_status == 0 && !avatar.contains("default")
                        && member.trueman_status != 1 && member.trueman_status != 2 -> {
                    goAvatarAuth()
                }
                // Already in progress or verified, so the tap does nothing.
                member.trueman_status == 1 || member.trueman_status == 2 -> {

                }
                member.avatar_status == 1 -> {
                    ToastUtils.show("头像审核通过后才能认证")
                }
                else -> {
                    ToastUtils.show("请先上传头像")
                }
            }
        }
        binding.idBgView.setOnClickListener {
            // Reads the cached member at tap time; a real_status of 2 ignores the tap.
            if (MemberManager.getMemberStore().getCurrentMember().real_status != 2) {
                goRealAuth()
            }
        }
        binding.backButton.setOnClickListener {
            NavigatorBackUtil.safePopBack(this)
        }
        // The cached member shows at once, and refreshState then replaces it with the loaded one.
        applyState(MemberManager.getMemberStore().getCurrentMember())
        refreshState()
    }

    private fun refreshState() {
        logger.info(TAG, "refreshState ::")
        MemberManager.getMemberStore().loadMember {
            // A null load leaves the current display unchanged.
            if (it != null) {
                applyState(it)
            }
        }
    }

    fun goAvatarAuth() {
        logger.info(TAG, "goAvatarAuth ::")
        NavigationManager.navigateFragment(AuthStartFragment.create(VerifyType.FV_BIO_ONLY))
    }

    fun goPhoneAuth() {
        // A null decrypt result is passed on as an empty phone.
        val phone = CryptoUtil.decrypt(
            MemberManager.getMemberStore().getCurrentMember().phone,
            CryptoUtil.CryptoMode.MEMBER
        ) ?: ""
        val authId = MemberManager.getToken() ?: ""
        logger.info(TAG, "goPhoneAuth ::")
        NavigationManager.navigateFragment(AuthPhoneFragment.newInstance(phone, authId))
    }

    fun goRealAuth() {
        logger.info(TAG, "goRealAuth ::")
        NavigationManager.navigateFragment(AuthStartFragment.create(VerifyType.RP_BIO_ONLY))
    }

    // 有认证成功的结果返回时，刷新信息
    @Subscribe
    fun onAuthSuccess(event: RefreshEvent) {
        logger.info(TAG, "onAuthSuccess ::")
        // The 500 ms wait runs on a background thread so the main thread is not blocked before the
        // reload.
        ThreadUtils.runInBackground {
            Thread.sleep(500)
            refreshState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so events are received for the whole fragment
        // lifetime, not just while the view exists.
        EventBusUtils.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A recreated view reuses the first binding, so initView and its listeners are set up only
        // once.
        if (_binding == null) {
            _binding = AuthApiFragmentAuthCenterBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }
}
