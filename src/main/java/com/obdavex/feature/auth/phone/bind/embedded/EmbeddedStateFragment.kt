/*
 * Shows the phone number that is already bound, with its middle digits masked, and lets the user
 * ask to change it. The number travels through the arguments and is read in onCreate. It is
 * written into the binding once, on the first inflate. The change button notifies the view model
 * taken from the parent fragment.
 */
package com.obdavex.feature.auth.phone.bind.embedded

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.log2.Logger
import com.obdavex.feature.auth.phone.bind.AuthPhoneViewModel
import com.obdavex.feature.auth.phone.databinding.AuthFragmentPhoneStateBinding
import com.daltavia.core.uikit.containers.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 已绑定手机号信息
 */
class EmbeddedStateFragment : BaseFragment(true) {

    companion object {
        private const val PARAM_PHONE = "phone"

        fun newInstance(phone: String): EmbeddedStateFragment {
            return EmbeddedStateFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_PHONE, phone)
                }
            }
        }
    }

    // Binding属性
    private var _binding: AuthFragmentPhoneStateBinding? = null
    private val binding get() = _binding!!

    private val TAG = EmbeddedStateFragment::class.java.simpleName

    // 注入属性
    val logger: Logger by inject()
    val viewModel: AuthPhoneViewModel by lazy {
        requireParentFragment().getViewModel<AuthPhoneViewModel>()
    }

    // 传参属性
    private var mPhone = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the key is absent, getString returns the default given here instead of null.
        mPhone = arguments?.getString(PARAM_PHONE, "phone") ?: ""
        logger.i(TAG, "onCreate ::")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 只在首次创建时初始化视图
        if (_binding == null) {
            _binding = AuthFragmentPhoneStateBinding.inflate(inflater, container, false)
            // The mask and the click listener are set only once, so a later change to mPhone does
            // not reach the views.
            initView()
        }
        logger.i(TAG, "viewModel = $viewModel")
        return _binding?.root
    }

    private fun initView() {
        with(binding) {
            // replaceRange(3..6) replaces the four characters at indices 3 to 6, so "13812345678"
            // becomes "138****5678". A string shorter than seven characters throws
            // IndexOutOfBoundsException.
            phone = mPhone.replaceRange(3..6, "****")
            changeBindBtn.setOnClickListener {
                viewModel.incrementChangeBind()
            }
            // This writes the masked number to the views now rather than on the next frame.
            executePendingBindings()
        }
    }
}
