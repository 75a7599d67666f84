/*
 * Shows a full-screen preview of one network image, a swipeable pager of images, or a video,
 * depending on which public fields hold values. onCreateView first lets Router.inject fill those
 * fields, then inflates the binding. initView then builds the pager adapter over the shared
 * viewList before initImage, initImgList and initVideo run; each reveals its own section only when
 * its source is non-empty. addImage appends one page and one indicator dot together, so page index
 * and dot index stay equal, and setBottomMark and the page listener rely on that. Taps on the
 * content call close, which hands off to the activity's back press.
 */
package com.daltavia.core.uikit.component

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.analytics.Analytics
import app.analytics.sensors.UserPlugin
import app.image.load.ImageLoader
import app.image.load.ScaleType
import app.router.Router
import app.router.getLogger
import com.bm.library.PhotoView
import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.component.adapter.UiKitPicturePreviewPagerAdapter
import com.daltavia.core.uikit.databinding.UikitComponentMediaPreviewBinding
import com.daltavia.core.uikit.view.UiKitVideoView
import java.io.FileNotFoundException

class UiKitMediaPreviewFragment : Fragment() {

    private val TAG = UiKitMediaPreviewFragment::class.java.simpleName

    /**
     * When non-empty, this replaces imageUrl in initImage. For example, "a" here and "b" in
     * imageUrl shows "a".
     */
    var oldImageUrl: String? = null

    /**
     * 单张图片的网络地址
     */
    var imageUrl: String? = null

    /**
     * 图片地址列表
     */
    var imgList: MutableList<String> = ArrayList()

    /**
     * 图片Uri列表
     */
    var imageUriList: List<Uri>? = null

    /**
     * 图片位置
     */
    var position = 0

    /**
     * Pages backing pagerAdapter. The adapter receives this same list, so pages appended by
     * addImage appear after notifyDataSetChanged.
     */
    private val viewList = ArrayList<View>()
    /**
     * Index of the dot currently drawn as selected. onPageSelected reads it to reset the previous
     * dot.
     */
    private var oldPosition = 0
    private var pagerAdapter: UiKitPicturePreviewPagerAdapter? = null

    /**
     * 视频地址
     */
    var videoPath: String? = null

    /**
     * 来源，1 为屏幕录像回放
     */
    var from = 0

    /**
     * 视频播放器背景图
     */
    var videoImageBgUrl: String? = null

    private var _binding: UikitComponentMediaPreviewBinding? = null

    /**
     * Usable only after onCreateView assigns _binding; before that the !! throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private fun initImage() {
        if (!TextUtils.isEmpty(oldImageUrl)) {
            imageUrl = oldImageUrl
        }

        imageUrl?.let {
            if (!TextUtils.isEmpty(it)) {
                binding.daltaviaImageViewer.visibility = View.VISIBLE
                ImageLoader.loadUrlInto(
                    binding.daltaviaImageViewer,
                    imageUrl,
                    R.drawable.uikit_img_avatar_default
                )
                binding.daltaviaImageViewer.setOnClickListener { close() }
            }
        }
    }

    private fun initImgList() {
        // Uri pages are added before URL pages. With 2 Uris and 3 URLs, pages 0–1 come from the
        // Uris and pages 2–4 from the URLs.
        imageUriList?.let {
            if (it.isNotEmpty()) {
                binding.layoutViewPager.visibility = View.VISIBLE
                for (index in it.indices) {
                    try {
                        // Each stream is closed by use. A missing file is only logged, so it adds
                        // no page or dot and later indices shift down by one. If decodeStream
                        // returns null, the page is added with no image.
                        val bitmap = requireContext().contentResolver.openInputStream(imageUriList?.getOrNull(index)!!)
                            ?.use { stream -> BitmapFactory.decodeStream(stream) }
                        addImage("", bitmap)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
                // Runs once per non-empty source, so with both sources the later call applies
                // position against the full dot list.
                setBottomMark()
            }
        }
        if (imgList.size > 0) {
            binding.layoutViewPager.visibility = View.VISIBLE
            for (index in imgList.indices) {
                addImage(imgList[index], null)
            }
            setBottomMark()
        }
        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Going from page 0 to page 2 gives dot 2 the selected drawable and dot 0 the plain
            // one, then stores 2 as oldPosition.
            override fun onPageSelected(position: Int) {
                (binding.layoutMark.getChildAt(position)
                    .findViewById<View>(R.id.text_mark) as TextView)
                    .setBackgroundResource(R.drawable.uikit_shape_photo_mark1)
                (binding.layoutMark.getChildAt(oldPosition)
                    .findViewById<View>(R.id.text_mark) as TextView)
                    .setBackgroundResource(R.drawable.uikit_shape_photo_mark2)
                oldPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initVideo() {
        if (!TextUtils.isEmpty(videoPath)) {
            binding.customVideoView.visibility = View.VISIBLE
            //屏幕录像回放
            if (from == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setScreenRecordVideoPalyMargin()
            }
            // The isEmpty check above guarantees videoPath is non-null here. AUTO_PLAY is passed
            // along with the background image URL.
            binding.customVideoView.setUp(
                videoPath!!,
                videoImageBgUrl,
                UiKitVideoView.PlayMode.AUTO_PLAY
            )
            binding.customVideoView.setOnClickListener { close() }
        }
    }

    private fun initView() {
        //界面数据
        pagerAdapter = UiKitPicturePreviewPagerAdapter(viewList)
        binding.viewPager.adapter = pagerAdapter
        //点击返回
        binding.back.setOnClickListener { fragmentManager?.popBackStack() }

        initImage()

        initImgList()

        initVideo()
    }

    private fun addImage(url: String?, bitmap: Bitmap?) {
        //获得图片
        val item_photo =
            View.inflate(requireContext(), R.layout.uikit_item_photo, null)
        val img: PhotoView = item_photo.findViewById(R.id.img_photo)
        img.enable()
        // A non-empty url wins over bitmap. An empty url with a null bitmap leaves the PhotoView
        // blank.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadUrlInto(img, url, scaleType = ScaleType.FIT_CENTER)
        } else {
            bitmap?.let {
                img.setImageBitmap(it)
            }
        }
        // The page added here and the dot added below keep viewList and layoutMark the same
        // length.
        viewList.add(item_photo)
        pagerAdapter!!.notifyDataSetChanged()
        img.setOnClickListener {
            //图片的点击事件
            close()
        }

        //添加底部指示标记
        val item_photo_mark = View.inflate(context, R.layout.uikit_item_photo_mark, null)
        binding.layoutMark.addView(item_photo_mark)
    }

    private fun close() {
        // Logs the canonical class names of the fragments still in the manager, using "empty" when
        // a name is null.
        getLogger().info(TAG, "close :: rest fragments = ${fragmentManager?.fragments?.joinToString { fragment -> fragment.javaClass.canonicalName ?: "empty" }}")
        activity?.onBackPressed()
    }

    private fun setBottomMark() {
        // With no dots there is no page to select, so the method does nothing.
        if (binding.layoutMark.childCount <= 0) {
            return
        }
        //设置当前的位置
        binding.viewPager.currentItem = position
        // If position is past the last dot, for example 5 with 3 dots, no dot is highlighted and
        // oldPosition keeps its value.
        if (binding.layoutMark.getChildAt(position) == null) {
            return
        }
        oldPosition = position
        val textMark = binding.layoutMark.getChildAt(position)
            .findViewById<View>(R.id.text_mark) as TextView
        textMark.setBackgroundResource(R.drawable.uikit_shape_photo_mark1)
        pagerAdapter!!.notifyDataSetChanged()
        // A single image shows no indicator row; two or more show it.
        binding.layoutMark.visibility =
            if (binding.layoutMark.childCount > 1) View.VISIBLE else View.GONE
        getLogger().error(
            TAG,
            "setBottomMark: " + binding.layoutMark.childCount + "  viewpager " + binding.viewPager.childCount
        )
    }

    /**
     * 录屏回放时给视频四周留出边距
     */
    @RequiresApi
    private fun setScreenRecordVideoPalyMargin() {
        // Fills the parent, inset 80 pixels on each side, since setMargins takes pixels.
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
        lp.setMargins(80, 80, 80, 80)
        binding.customVideoView.layoutParams = lp
        binding.customVideoView.requestLayout()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Must run before initView, because the init steps read the fields that injection fills.
        Router.inject(this)
        _binding = UikitComponentMediaPreviewBinding.inflate(inflater)
        initView()
        return _binding?.root
    }

    override fun onResume() {
        super.onResume()
        // When the UserPlugin service is found, its currentTitle is cleared each time this screen
        // resumes.
        Analytics.findService(UserPlugin::class.java)?.let {
            it.updateDataStore { dataStore -> dataStore.currentTitle = "" }
        }
    }
}
