/*
 * Shows one image full screen under a transparent bar with a back button, and hides the system
 * bars while the fragment is visible. onCreateView inflates the binding and lets Router.inject set
 * imgUrl from the route. If imgUrl is still null, it takes a non-empty PIC_URL argument instead,
 * then initViews loads the image. onStart saves the window's systemUiVisibility before switching
 * to immersive flags, and onStop writes that saved value back, so the two calls must stay paired.
 */
package com.obdavex.business.member.api.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.NavigationManager
import app.router.Router
import app.image.load.ImageLoader
import app.log2.Log2
import com.obdavex.member.api.R
import com.obdavex.member.api.databinding.MemberBigImageFragmentBinding
import com.daltavia.core.uikit.containers.BaseFragment

class BigImageFragment : BaseFragment(true) {

    private var _binding: MemberBigImageFragmentBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so initViews must run only after the
     * inflate.
     */
    private val mBinding get() = _binding!!
    var imgUrl: String? = null
    private var savedSystemUiVisibility: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = MemberBigImageFragmentBinding.inflate(inflater)
        // Fills route parameters such as img_url into this fragment
        Router.inject(this)
        arguments?.getString(PIC_URL)?.let {
            // An injected route value wins over the argument. For example, with img_url set,
            // pic_url is ignored, and an empty pic_url never replaces null.
            if (!TextUtils.isEmpty(it) && imgUrl == null) {
                imgUrl = it
            }
        }
        initViews()
        return _binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Read before hideSystemUI overwrites the flags, so onStop can restore what the activity
        // had before.
        savedSystemUiVisibility = activity?.window?.decorView?.systemUiVisibility
        hideSystemUI()
    }

    override fun onStop() {
        super.onStop()
        savedSystemUiVisibility?.let { activity?.window?.decorView?.systemUiVisibility = it }
    }

    private fun initViews() {
        mBinding ?: return
        initTitleBar()
        imgUrl?.let {
            ImageLoader.loadUrlInto(mBinding.pic, it)
        }
    }

    private fun initTitleBar() {
        Log2.debug(TAG, "initTitleBar::")
        // Each safe call lets the chain stop quietly when a setter returns null. The back arrow
        // pops the navigation stack.
        mBinding.titleBar?.setBarBackgroundColor(R.color.transparent)?.setBottomDivideWithVisibility(View.GONE)?.setLeftImgWithVisibility(R.drawable.member_ic_back_white, View.VISIBLE)?.leftImg?.setOnClickListener {
            NavigationManager.popBackStack()
        }
    }

    private fun hideSystemUI() {
        activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    companion object {
        const val PIC_URL = "pic_url"
        const val TAG = "MemberSettingFragment"
    }
}
