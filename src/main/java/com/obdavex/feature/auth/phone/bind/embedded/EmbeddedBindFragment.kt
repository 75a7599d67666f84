/*
 * Collects a phone number and a captcha, asks the shared view model to send a captcha for a valid
 * number, and submits phone, captcha and auth id for binding. The view model comes from the parent
 * fragment, and its countdown LiveData drives the countdown shown in the binding. The binding is
 * inflated once and reused when the view is recreated. The auth id travels through the arguments
 * and is read in onCreate, before any click can use it.
 */
package com.obdavex.feature.auth.phone.bind.embedded

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.log2.Logger
import common.ui.ToastUtils
import com.obdavex.feature.auth.phone.bind.AuthPhoneViewModel
import com.obdavex.feature.auth.phone.databinding.AuthFragmentPhoneBindBinding
import com.daltavia.core.uikit.containers.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.regex.Pattern

/**
 * 输入手机号，验证码
 */
class EmbeddedBindFragment : BaseFragment(true) {

    companion object {
        private const val PARAM_AUTH_ID = "auth_id"

        /**
         * The auth id is kept in the arguments, so onCreate can read it back even after the system
         * recreates the fragment.
         */
        fun newInstance(authId: String): EmbeddedBindFragment {
            return EmbeddedBindFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_AUTH_ID, authId)
                }
            }
        }
    }

    // Binding属性
    private var _binding: AuthFragmentPhoneBindBinding? = null
    /**
     * This throws if it is read before onCreateView inflates the binding; nothing in this class
     * resets _binding afterwards.
     */
    private val binding get() = _binding!!

    private val TAG = EmbeddedBindFragment::class.java.simpleName

    // 注入属性
    val logger: Logger by inject()
    /**
     * requireParentFragment throws unless this fragment is nested in a parent fragment, so the
     * view model is scoped to that parent.
     */
    val viewModel: AuthPhoneViewModel by lazy {
        requireParentFragment().getViewModel<AuthPhoneViewModel>()
    }

    // 传参属性
    private var mAuthId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, bindPhone later receives an empty auth id.
        mAuthId = arguments?.getString(PARAM_AUTH_ID) ?: ""
        logger.i(TAG, "onCreate ::")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 只在首次创建时初始化视图
        if (_binding == null) {
            // The binding outlives view recreation, so listeners and the observer are attached
            // only on the first inflate; the observer follows this fragment, not its first view.
            _binding = AuthFragmentPhoneBindBinding.inflate(layoutInflater, container, false)
            initView()
        }
        logger.i(TAG, "viewModel = $viewModel")
        return _binding?.root
    }

    private fun initView() {
        // 输入框事件
        binding.captchaInputEtv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Submit is enabled only when the captcha has at least four characters, so "123"
                // keeps it disabled and "1234" enables it.
                binding.submitBtn.isEnabled = (editable?.toString() ?: "").length >= 4
            }
        })
        // 倒计时秒数
        viewModel.countdownSeconds.observe(this, Observer {
            binding.setCountDown(it)
            // This writes the new countdown to the views now rather than on the next frame.
            binding.executePendingBindings()
        })
        // 发送验证码
        binding.sendCaptchaBtn.setOnClickListener {
            logger.i(TAG, "sendCaptcha ::")
            val phone = binding.phoneInputEtv.text?.toString() ?: ""
            // An invalid number never reaches the view model; only a toast is shown.
            if (verifyPhoneNumber(phone)) {
                viewModel.sendCaptcha(phone)
            } else {
                ToastUtils.show("无效的手机号")
            }
        }
        // 提交按钮
        binding.submitBtn.setOnClickListener {
            logger.i(TAG, "submit ::")
            // The phone is not checked again here; only the captcha length gates this button.
            viewModel.bindPhone(
                phone = binding.phoneInputEtv.text?.toString() ?: "",
                captcha = binding.captchaInputEtv.text?.toString() ?: "",
                authId = mAuthId
            )
        }

    }

    private fun verifyPhoneNumber(phoneNumber: String): Boolean {
        // The pattern requires a 1 followed by ten more digits, eleven in total, after spaces are
        // removed, so "138 1234 5678" passes and "+8613812345678" fails.
        val regExp = "^1\\d{10}$"
        val p = Pattern.compile(regExp)
        val m = p.matcher(phoneNumber.replace(" ", ""))
        return if (TextUtils.isEmpty(phoneNumber)) false else m.matches()
    }
}
