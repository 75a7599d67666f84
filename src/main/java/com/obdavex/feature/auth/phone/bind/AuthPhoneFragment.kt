/*
 * Hosts phone binding. It reads the phone and auth id from its arguments, then puts either a
 * status view (when a phone is present) or a bind form into an embedded container. It observes the
 * view model to swap in the bind form when a rebind is requested, close itself after a successful
 * bind, toggle the loading indicator and show toast messages. The view is inflated once, and setup
 * runs once per fragment instance.
 */
package com.obdavex.feature.auth.phone.bind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.log2.Logger
import com.obdavex.feature.auth.phone.R
import com.obdavex.feature.auth.phone.bind.embedded.EmbeddedBindFragment
import com.obdavex.feature.auth.phone.bind.embedded.EmbeddedStateFragment
import com.obdavex.feature.auth.phone.databinding.AuthFragmentPhoneBinding
import com.daltavia.core.uikit.containers.BaseFragment
import common.ui.ToastUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthPhoneFragment : BaseFragment() {

    private var _binding: AuthFragmentPhoneBinding? = null
    /**
     * _binding is never cleared, so after the first onCreateView this stays non-null across view
     * recreations.
     */
    private val binding get() = _binding!!

    /**
     * Keeps initView to a single run, so listeners and observers are not registered again when the
     * view is recreated from the back stack.
     */
    private var isInitialized = false
    private val TAG = AuthPhoneFragment::class.java.simpleName

    val logger: Logger by inject()

    companion object {
        private const val PARAM_PHONE = "phone"
        private const val PARAM_AUTH_ID = "auth_id"

        fun newInstance(phone: String, authId: String) = AuthPhoneFragment().apply {
            arguments = Bundle().apply {
                putString(PARAM_PHONE, phone)
                putString(PARAM_AUTH_ID, authId)
            }
        }
    }

    val viewModel: AuthPhoneViewModel by viewModel()
    private var mPhone = ""
    private var mAuthId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPhone = arguments?.getString(PARAM_PHONE) ?: ""
        mAuthId = arguments?.getString(PARAM_AUTH_ID) ?: ""
        logger.i(TAG, "onCreate ::")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Reuses the existing binding, so a recreated view returns the same inflated hierarchy.
        if (_binding == null) _binding = AuthFragmentPhoneBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isInitialized) {
            isInitialized = true
            initView()
        }
        logger.i(TAG, "viewModel = $viewModel")
    }

    private fun initView() {
        binding.backBtn.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // 换绑: 切换到绑定组件
        viewModel.changeBindTimes.observe(this) {
            // The counter starts at 0, so the initial emission is skipped. Each increment (1, 2,
            // …) replaces the container with a fresh bind form.
            if (it > 0) {
                logger.i(TAG, "goBindFragment :: ts = $it")
                childFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.embedded_container, EmbeddedBindFragment.newInstance(mAuthId)
                    )
                    commit()
                }
            }
        }

        viewModel.bindSuccess.observe(this) {
            // bindSuccess starts false, so only a later true value pops this fragment.
            if (it) parentFragmentManager.popBackStack()
        }

        viewModel.loading.observe(this) {
            if (it) binding.loadingView.show()
            else binding.loadingView.hide()
        }

        viewModel.toastMessage.observe(this, ToastObserver)

        // 已有手机号时显示绑定状态, 否则显示绑定组件
        if (childFragmentManager.findFragmentById(R.id.embedded_container) == null) childFragmentManager.beginTransaction().apply {
            add(
                R.id.embedded_container,
                if (mPhone.isNotBlank()) EmbeddedStateFragment.newInstance(mPhone) else EmbeddedBindFragment.newInstance(
                    mAuthId
                )
            )
            commit()
        }
    }

    /**
     * Blank messages are ignored, so only non-blank text produces a toast.
     */
    private object ToastObserver : Observer<String> {
        override fun onChanged(value: String) {
            if (value.isNotBlank()) ToastUtils.show(value)
        }
    }
}
