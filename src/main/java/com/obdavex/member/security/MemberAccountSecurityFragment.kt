/*
 * Fragment screen with a styled title bar and one item whose clicks go to
 * DestroyAccountClickListener. onCreateView inflates the binding only on its first call and then
 * runs initView, which styles the title bar and attaches the listener; later calls return the same
 * root view. Because every step goes through the nullable binding, initView has an effect only
 * after inflation.
 */
package com.obdavex.member.security

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.log2.Log2
import com.obdavex.member.common.view.NavigatorBackUtil
import com.obdavex.member.setting.R
import com.obdavex.member.setting.databinding.MemberAccountSecurityFragmentBinding
import com.daltavia.core.uikit.containers.BaseFragment

class MemberAccountSecurityFragment : BaseFragment() {

    private var binding: MemberAccountSecurityFragmentBinding? = null

    companion object {
        const val h5_destroy_account = "https://h5-test.service.example/webview/page/app/view/logout/index.html"
        fun newInstance(): MemberAccountSecurityFragment {
            return MemberAccountSecurityFragment()
        }
    }

    private fun initTitleBar() {
        Log2.debug("MemberSettingFragment", "initTitleBar::")
        binding?.titleBar?.setMiddleTitle("账号安全")
            ?.setBarBackgroundColor(R.color.bg_gray_light)
            ?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg?.let {
                NavigatorBackUtil.setBackIcon(it, this@MemberAccountSecurityFragment)
            }
        // The title text colour is set only while the fragment has a context.
        context?.let {
            val textColor = ContextCompat.getColor(it, R.color.textDark)
            binding?.titleBar?.middleTxt?.setTextColor(textColor)
        }
    }

    /**
     * Public, but everything runs inside binding?.apply, so a call before onCreateView has created
     * the binding does nothing.
     */
    fun initView() {

        binding?.apply {
            initTitleBar()
            // The listener is a singleton object, so each fragment instance shares it and it holds
            // no reference to this screen.
            itemInfo?.setClickListener(DestroyAccountClickListener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log2.info("MemberSettingFragment", "onCreate ::")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = MemberAccountSecurityFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }
}
