/*
 * Shows one image full-screen from a URL passed in its arguments, under a transparent title bar
 * whose back icon calls TrackUtil.back(). newInstance stores the URL under PIC_URL. onCreateView
 * inflates the binding and binds the fragment through FragmentUtils. initViews then sets up the
 * title bar and loads the URL into bigImage. All of this runs between the inflate start and end
 * records sent to AsmActivityHelper.
 */
package com.obdavex.member.ui.bigimg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obdavex.member.common.R
import com.obdavex.member.common.databinding.MemberBigImageFragmentBinding
import com.daltavia.apm.core.tools.monitor.jobs.activity.AsmActivityHelper
import com.daltavia.core.uikit.containers.BaseFragment

import lib.core.base.log.LogUtil
import app.image.load.ImageLoader
import lib.core.common.track.TrackUtil
import lib.core.common.page.FragmentUtils

class BigImageFragment : BaseFragment(false) {

    companion object {
        const val TAG = "MemberSettingFragment"
        const val PIC_URL = "pic_url"

        /**
         * The URL goes in the arguments Bundle, which the framework keeps when it re-creates the
         * fragment; initViews reads it back under the same PIC_URL key.
         */
        fun newInstance(url: String) = BigImageFragment().apply {
            arguments = Bundle().apply {
                putString(PIC_URL, url)
            }
        }
    }

    private var _binding: MemberBigImageFragmentBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so initViews and initTitleBar must only
     * run after that assignment.
     */
    private val mBinding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatus(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        AsmActivityHelper.recordFragmentInflateStart()
        _binding = MemberBigImageFragmentBinding.inflate(inflater)
        FragmentUtils.bind(this)
        initViews()
        return _binding?.root
            .apply {
                AsmActivityHelper.recordFragmentInflateEnd(BigImageFragment::class.java.name)
            }
    }

    private fun initTitleBar() {
        LogUtil.log(TAG, "initTitleBar::")
        mBinding?.apply {
            titleBar
                ?.setBarBackgroundColor(R.color.transparent)
                ?.setBottomDivideWithVisibility(View.GONE)
                ?.setLeftImgWithVisibility(R.drawable.member_ic_back_white, View.VISIBLE)
                ?.leftImg
                ?.setOnClickListener {
                    TrackUtil.back()
                }
        }
    }

    private fun initViews() {
        mBinding?.apply {
            initTitleBar()
            // If there are no arguments, or no string under PIC_URL, no image load is started.
            arguments?.getString(PIC_URL)?.apply {
                ImageLoader.loadUrlInto(bigImage, this)
            }
        }
    }

}
