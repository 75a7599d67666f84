/*
 * Shows the member's profile from BaseInfoViewModel and sends each edit back through the model or
 * through another page. onCreate sets the view model and the cached app configuration. initViews
 * wires the items to pickers, dialogs and pages. initListeners binds the model's live data to the
 * views. The member is loaded again on each resume and whenever a picture count above zero
 * arrives. Each loaded member redraws the fields and rebuilds the album list that the gallery
 * adapter shares with the view model.
 */
package com.obdavex.member.ui.baseinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.image.load.ImageLoader
import app.navigation.NavigationManager
import app.permission.helper.MediaThumbnailUtil
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.common.bean.member.Picture
import com.luck.picture.lib.MediaSelectUtil
import com.obdavex.member.avatar.select.BottomSelectPhotoDialog
import com.obdavex.member.common.base.MemberVMFragment
import com.obdavex.member.common.view.NavigatorBackUtil
import com.obdavex.member.common.view.SinglePickerViewDialog
import com.obdavex.member.databinding.MemberFragmentBaseinfoBinding
import com.obdavex.member.ui.selfintroduce.MineLoveTestDeclarationFragment
import com.obdavex.member.ui.signature.SignatureFragment
import com.obdavex.member.ui.tags.MineInterestSelectFragment
import com.obdavex.member.ui.wheelselect.MineWheelSelectFragment
import feature.config.ConfigManager

/**
 * 基本资料: the member's avatar, voice sign, video, album and profile items, each edited through the
 * pickers, dialogs and pages of this package.
 */
class BaseInfoFragment : MemberVMFragment<MemberFragmentBaseinfoBinding, BaseInfoViewModel>() {

    /** Holds the height, education and salary choices the pickers offer. */
    var appConfig: AppConfiguration? = null
    var heightPickerDialog: SinglePickerViewDialog<*>? = null
    var educationPickerDialog: SinglePickerViewDialog<*>? = null
    var salaryPickerDialog: SinglePickerViewDialog<*>? = null
    /**
     * Stays null until initViews builds it; the observers and showMember reach it with ?. and skip
     * when it is missing.
     */
    private var galleryAdapter: MemberGallaryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model and the configuration are both set before super.onCreate, so they are
        // already in place for anything the base class runs from its onCreate.
        mViewModel = ViewModelProvider(this).get(BaseInfoViewModel::class.java)
        appConfig = ConfigManager.getConfigPref().get()
        super.onCreate(savedInstanceState)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MemberFragmentBaseinfoBinding.inflate(inflater, container, false)

    override fun initViews() {
        // Without a binding or a view model nothing is wired, so no item responds to taps.
        val binding = mBinding ?: return
        val model = mViewModel ?: return
        binding.titleBar.setMiddleTitle("基本资料").leftImg.let { NavigatorBackUtil.setBackIcon(it, this) }
        binding.sivAvatar.setOnClickListener { showSelectPhoto(true) }
        binding.tvVoiceSignPanel.setOnClickListener(BaseInfoFragmentToSignVoiceListener())
        binding.btnVoiceSignEdit.setOnClickListener {
            // The dialog reports one action: the delete action removes the voice sign through the
            // model, and any other action opens the recording page.
            NavigationManager.showDialog(BottomEditVoiceSignDialog.newInstance { action ->
                if (action == BottomEditVoiceSignDialog.ACTION_CLICK_TYPE_DEL) model.deleteVoiceSign()
                else NavigationManager.navigateFragment(SignatureFragment.createFragment(), true)
            }, childFragmentManager)
        }
        binding.ivUploadVideos.setOnClickListener { MediaSelectUtil.selectSingleVideo(this, REQUEST_CODE_VIDEO) }
        // The adapter gets the view model's own pictures list, which showMember later clears and
        // refills in place before notifying the adapter; the grid shows four pictures per row.
        galleryAdapter = MemberGallaryAdapter(model.pictures, context, PhotoSelectCallback(binding, this))
        binding.rvUploadedGallery.layoutManager = GridLayoutManager(context, 4)
        binding.rvUploadedGallery.adapter = galleryAdapter
        binding.item4Height.setClickListener(HeightClickListener(this))
        binding.item6Education.setClickListener(EducationClickListener(this))
        binding.item9Income.setClickListener(SalaryClickListener(this))
        binding.item7Occupation.setClickListener {
            // Each picker page gets a one-element list; occupation, hometown and interest tags
            // pass different numbers.
            NavigationManager.navigateFragment(MineWheelSelectFragment.newInstance(arrayListOf(3)), true)
        }
        binding.item8Hometown.setClickListener {
            NavigationManager.navigateFragment(MineWheelSelectFragment.newInstance(arrayListOf(2)), true)
        }
        binding.item10Purpose.setClickListener {
            // An empty pledge is passed when the member, their love data or the pledge is missing.
            val pledge = model.memberLiveData.value?.love?.pledge ?: ""
            NavigationManager.navigateFragment(MineLoveTestDeclarationFragment.newInstance(arrayListOf(1), pledge), true)
        }
        binding.item11Tags.setClickListener {
            NavigationManager.navigateFragment(MineInterestSelectFragment.newInstance(arrayListOf(4)), true)
        }
        binding.item12Wechat.setClickListener {
            // The dialog starts from the current WeChat value, which may be null, and its result
            // is saved through updateWechat.
            NavigationManager.showDialog(EditWechatUI.create(model.memberLiveData.value?.wechat) { model.updateWechat(it) }, childFragmentManager)
        }
    }

    override fun initListeners() {
        val model = mViewModel ?: return
        // The loading view follows the flag; a null value hides it like false.
        model.loadingLiveData.observe(this) { loading ->
            if (loading == true) mBinding?.loadingView?.show() else mBinding?.loadingView?.hide()
        }
        model.memberLiveData.observe(this) { showMember(it) }
        // A picture added to the album is shown once the member is loaded again.
        model.photoCount.observe(this) { if (it != null && it > 0) model.loadMember(false) }
        // Only the removed row is animated out, at the position the model reports.
        model.deletedPosition.observe(this) { galleryAdapter?.notifyItemRemoved(it) }
        model.uploadState.observe(this, UploadStatusObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the member is fetched again each time the page comes back to
        // the front, such as after an edit page closes.
        mViewModel?.loadMember(false)
    }

    private fun showMember(member: Member?) {
        val binding = mBinding ?: return
        member ?: return
        // avatar_url is preferred, with avatar as the fallback when it is null.
        ImageLoader.loadUrlInto(binding.sivAvatar, member.avatar_url ?: member.avatar, circleCrop = true)
        binding.item1Nickname.showValueTips(member.nickname)
        binding.item2Gender.showValueTips(if (member.isMale()) "男" else "女")
        binding.item3Birthday.showValueTips(member.birthday)
        // A height of 170 shows as "170cm"; a null height passes null.
        binding.item4Height.showValueTips(member.height?.let { "${it}cm" })
        binding.item5Location.showValueTips(member.location?.city)
        binding.item6Education.showValueTips(member.education_name)
        binding.item7Occupation.showValueTips(member.profession)
        binding.item8Hometown.showValueTips(member.hometown?.city)
        binding.item9Income.showValueTips(member.salary_name)
        binding.item10Purpose.showValueTips(member.love?.pledge)
        // Tag names are joined with "、"; a tag with no name adds an empty entry, so tags named A
        // and null show "A、".
        binding.item11Tags.showValueTips(member.interest?.tags?.joinToString("、") { it.name ?: "" })
        binding.item12Wechat.showValueTips(member.wechat)
        // A 15-second sign shows as 15 followed by two apostrophes; with no sign or no duration
        // the panel shows the recording prompt.
        binding.tvVoiceSignPanel.text = member.audio_sign?.duration?.let { "${it}''" } ?: "录制语音签名"
        // The edit button only appears once the sign has a URL.
        binding.btnVoiceSignEdit.visibility = if (member.audio_sign?.url == null) View.GONE else View.VISIBLE
        member.upload_video?.preview?.let { ImageLoader.loadUrlInto(binding.ivUploadVideos, it) }
        // The album, then the add slot while there is room for another picture.
        mViewModel?.pictures?.run {
            clear()
            addAll(member.album?.pictures ?: emptyList())
            // With a limit of 9 and 5 album pictures the list ends with 6 entries, the last being
            // the add slot; with 9 pictures no slot is added.
            if (size < (mViewModel?.maxPhotoCount ?: 0)) add(Picture(0, "", 0))
        }
        galleryAdapter?.notifyDataSetChanged()
    }

    /**
     * Lets the member take or pick a photo: an avatar when [isAvatar], else a picture of the album.
     */
    fun showSelectPhoto(isAvatar: Boolean) {
        // The callback gets a cancel flag and a path; a cancelled pick or an empty path uploads
        // nothing, an avatar goes through uploadPicture and an album picture through
        // uploadPictureAsync.
        val dialog = BottomSelectPhotoDialog.newInstance(showTakePhoto = true, title = if (isAvatar) "上传头像" else "上传照片") { cancel, path ->
            if (!cancel && !path.isNullOrEmpty()) {
                if (isAvatar) mViewModel?.uploadPicture(path) else mViewModel?.uploadPictureAsync(path)
            }
        }
        NavigationManager.showDialog(dialog, childFragmentManager)
    }

    /**
     * The video panel's tap area and its status text, in that order.
     */
    fun uploadVideosAgainPanels(): Array<View?> = arrayOf(mBinding?.ivIcUploadVideosPlay, mBinding?.tvUploadVideosAgain)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result that carries data for the video request is handled; other
        // request codes and cancelled picks are ignored.
        if (requestCode == REQUEST_CODE_VIDEO && resultCode == Activity.RESULT_OK && data != null) {
            val list = MediaSelectUtil.decodeSelectResult(data)
            // Only the first selected video is used; its duration is fetched before the callback
            // gets the whole list.
            if (list.isNotEmpty()) MediaThumbnailUtil.fetchVideoDuration(list[0], BaseInfoFragmentOnActivityResult1(this, list))
        }
    }

    companion object {
        /**
         * Ties the video picker started in initViews to the result check in onActivityResult.
         */
        private const val REQUEST_CODE_VIDEO = 21

        /**
         * Makes newInstance callable from Java as a static method.
         */
        @JvmStatic
        fun newInstance(): BaseInfoFragment = BaseInfoFragment()
    }
}
