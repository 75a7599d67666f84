/*
 * Backs the member base-info screen: it loads the member from the local store or the server into
 * memberLiveData, sends one profile field per request through requestClient, and on success writes
 * the same value into the cached member in MemberManager.memberStore. It also uploads avatar,
 * album and video files, deletes pictures and the voice sign, and reports results through LiveData
 * and toasts. Each async call sets loadingLiveData to true before starting and back to false in
 * its callback. logOnCreate must run first, because it creates requestClient, seeds the pictures
 * placeholder and reads the newbie task flags.
 */
package com.obdavex.member.ui.baseinfo

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import storage.kv.KvStore
import app.util.android.JsonUtil
import app.member.MemberManager
import app.navigation.NavigationManager
import common.ui.DialogHelper
import common.ui.ToastUtils
import app.member.config.MemberLog
import feature.dialog.TextHintDialogs
import app.feature.member.common.helper.RequestBodyFactory
import app.permission.helper.TextUtil
import app.feature.member.common.helper.safeGet
import app.oss.OssUploader
import app.member.profile.ProfileInfoUpdater
import app.member.profile.TabMemberRepository
import com.obdavex.member.common.base.BaseViewModel
import com.obdavex.member.data.bean.PrefTasksStatus
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.common.bean.member.Picture
import com.daltavia.core.common.utils.lifecycle.WrapLivedata

/**
 * 基本资料的视图model
 */
class BaseInfoViewModel : BaseViewModel() {
    // 教育程度选中项下标
    var educationIndex = 0
    // 月收入选中项下标
    var salaryIndex = 0
    // 身高选中项下标
    var heightIndex = 0

    /**
     * Created in logOnCreate; until then every submitInfo call below is skipped by the safe call
     * and no request is sent.
     */
    var requestClient: ProfileInfoUpdater? = null

    /**
     * Copied into the shared videoPath when uploadVideo starts.
     */
    var localVideoPath: String? = null
    /**
     * Refreshed from the member's audio_sign each time loadMember publishes a member, and null
     * when that member has no audio sign.
     */
    var audioSignUrl: String? = null
    /**
     * Time in milliseconds when the re-upload dialog was last shown, used by notifyUploadFail to
     * allow at most one dialog per second.
     */
    var lastToastTime: Long = 0
    // 头像列表，预览项显示的是pictures[0]
    var pictures: ArrayList<Picture> = arrayListOf()

    /**
     * Grows by one after each successful upload from uploadPicture or uploadPictureAsync. If its
     * value were null, plus would give null and the count would stay null.
     */
    val photoCount = MutableLiveData<Int>(0)
    var maxPhotoCount = 15
    // 图像项删除时，保存删除项下标以传递给fragment
    val deletedPosition = WrapLivedata<Int>()
    /**
     * Reset to 0 in logOnDestroy, so an observer attaching later does not see the last progress.
     */
    val uploadProgress = WrapLivedata<Int>()
    // 用户对象
    val memberLiveData = MutableLiveData<Member>()
    var uploadState = MutableLiveData<Int>()
    /**
     * These four flags are set only when stored task JSON exists. Each becomes true unless its
     * matching field is exactly true, so a missing field or a failed parse counts as pending.
     */
    val newbieInfoPending = WrapLivedata<Boolean>()
    val newbieGalleryPending = WrapLivedata<Boolean>()
    val newbieVoicePending = WrapLivedata<Boolean>()
    val newbieVideoPending = WrapLivedata<Boolean>()

    override fun logOnCreate() {
        super.logOnCreate()
        // Resets the list to a single placeholder Picture(0, "", 0), so the preview slot at index
        // 0 exists even before any picture is known.
        pictures.clear()
        pictures.add(Picture(0, "", 0))

        requestClient = ProfileInfoUpdater()

        val kvStore = KvStore.getPrimaryStore()
        val prefTasksStatusStr = kvStore.getString("local_tasks_status")
        if (!TextUtils.isEmpty(prefTasksStatusStr)) {
            val prefTasksStatus = JsonUtil
                .fromJson(prefTasksStatusStr, PrefTasksStatus::class.java)
            // Example: if the stored JSON has only newbie_finish_info = true, info becomes false
            // and gallery, voice and video become true.
            newbieInfoPending.value = prefTasksStatus?.newbie_finish_info != true
            newbieGalleryPending.value = prefTasksStatus?.newbie_finish_gallery != true
            newbieVoicePending.value = prefTasksStatus?.newbie_voice_sign != true
            newbieVideoPending.value = prefTasksStatus?.newbie_upload_video != true
        }
        // 加载用户
        loadMember(true)
    }

    override fun logOnDestroy() {
        super.logOnDestroy()
        // Clears upload progress so the next screen starts from 0.
        uploadProgress.setValue(0)
    }

    /**
     * A null birthday does nothing. On success only the cached member is patched and
     * memberLiveData is not republished. A failure leaves the cache unchanged and shows no
     * message.
     */
    fun updateBirthday(birthday: String?) {
        if (birthday != null) {
            val body = RequestBodyFactory.fromMap(hashMapOf("birthday" to birthday))
            loadingLiveData.setValue(true)
            requestClient?.submitInfo(body) { success, _ ->
                loadingLiveData.setValue(false)
                if (success) {
                    val cacheMember = MemberManager.memberStore.getMember()
                    if (cacheMember != null) {
                        cacheMember.birthday = birthday
                        MemberManager.memberStore.saveMember(cacheMember)
                    }
                }
            }
        }
    }

    fun updateEducation(education: String?) {
        // The string is only written to the cache as education_name. The value sent to the server
        // comes from educationIndex, so the caller must set that index first.
        education ?: return

        // The server expects a 1-based code, so index 0 is sent as 1 and index 3 as 4.
        val map = hashMapOf("education" to educationIndex + 1)
        val body = RequestBodyFactory.fromMap(map)
        loadingLiveData.setValue(true)
        MemberLog.logger.d("BaseInfoViewModel", "updateHeight::BODY = $map")
        requestClient?.submitInfo(body) { success, _ ->
            loadingLiveData.setValue(false)
            if (success) {
                val cacheMember = MemberManager.memberStore.getMember()
                if (cacheMember != null) {
                    cacheMember.education_name = education.toString()
                    MemberManager.memberStore.saveMember(cacheMember)
                }
            }
        }
    }

    fun updateHeight(height: String?) {
        height ?: return

        // If TextUtil.parseDigitsToInt returns null, height 0 is sent, and the success path caches
        // 0 as well.
        val map = hashMapOf(
            "height" to (TextUtil.parseDigitsToInt(height)
                ?: 0)
        )
        val body = RequestBodyFactory.fromMap(map)
        MemberLog.logger.d(
            "BaseInfoViewModel",
            "updateHeight::BODY = ${map}"
        )
        loadingLiveData.setValue(true)
        requestClient?.submitInfo(body) { success, _ ->
            loadingLiveData.setValue(false)
            if (success) {
                val cacheMember = MemberManager.memberStore.getMember()
                if (cacheMember != null) {
                    cacheMember.height = TextUtil.parseDigitsToInt(height) ?: 0
                    MemberManager.memberStore.saveMember(cacheMember)
                }
            }
        }
    }

    /**
     * With cache = true the stored member is read and published at once. Otherwise the member JSON
     * is loaded asynchronously, loading is cleared, and a parsed member is published. A null JSON
     * or a failed parse only shows a toast and leaves memberLiveData unchanged.
     */
    fun loadMember(cache: Boolean = false) {
        if (cache) {
            val cacheMember = MemberManager.memberStore.getMember()
            audioSignUrl = cacheMember.audio_sign?.url
            memberLiveData.setValue(cacheMember)
        } else {
            loadingLiveData.setValue(true)
            MemberManager.memberStore.loadMemberJson { json ->
                val member = json?.let { JsonUtil.fromJson(it, Member::class.java) }
                loadingLiveData.setValue(false)
                member?.let {
                    audioSignUrl = member.audio_sign?.url
                    memberLiveData.setValue(it)
                } ?: ToastUtils.show("加载用户失败")
            }
        }
    }

    // "nickname" 用户昵称
    fun updateNickname(nickname: String?) {
        if (nickname != null) {
            val map = hashMapOf<String, Any>(
                "nickname" to nickname
            )
            val body = RequestBodyFactory.fromMap(map)

            loadingLiveData.setValue(true)
            requestClient?.submitInfo(body) { success, _ ->
                loadingLiveData.setValue(false)
                if (success) {
                    val cacheMember = MemberManager.memberStore.getMember()
                    if (cacheMember != null) {
                        cacheMember.nickname = nickname
                        MemberManager.memberStore.saveMember(cacheMember)
                    }
                }
            }
        }
    }

    /**
     * Same flow as updateEducation: salaryIndex + 1 is sent, and the display string is cached as
     * salary_name.
     */
    fun updateSalary(salary: String?) {
        salary ?: return

        val body = RequestBodyFactory.fromMap(hashMapOf("salary" to salaryIndex + 1))
        loadingLiveData.setValue(true)
        requestClient?.submitInfo(body) { success, _ ->
            loadingLiveData.setValue(false)
            if (success) {
                val cacheMember = MemberManager.memberStore.getMember()
                if (cacheMember != null) {
                    cacheMember.salary_name = salary.toString()
                    MemberManager.memberStore.saveMember(cacheMember)
                }
            }
        }
    }

    // "wechat"
    fun updateWechat(wechat: String?) {
        // A null value sends nothing. On success the cached member's wechat field is overwritten.
        if (wechat != null) {
            val body = RequestBodyFactory.fromMap(hashMapOf("wechat" to wechat))
            loadingLiveData.setValue(true)
            requestClient?.submitInfo(body) { success, _ ->
                loadingLiveData.setValue(false)
                if (success) {
                    val cacheMember = MemberManager.memberStore.getMember()
                    if (cacheMember != null) {
                        cacheMember.wechat = wechat
                        MemberManager.memberStore.saveMember(cacheMember)
                    }
                }
            }
        }
    }

    /**
     * Uploads the file through the avatar endpoint. A failure shows the returned message only when
     * it is not blank, so an empty message fails silently.
     */
    fun uploadPicture(path: String) {
        MemberLog.logger.i(
            "BaseInfoViewModel",
            "uploadBySelect :: path = $path"
        )
        loadingLiveData.setValue(true)
        TabMemberRepository.uploadSysAvatar(path) { success, it ->
            MemberLog.logger.d(
                "BaseInfoViewModel",
                "uploadBySelect :: success = $success, message = $it"
            )
            loadingLiveData.setValue(false)
            if (success) {
                ToastUtils.show("上传成功")
                photoCount.setValue(photoCount.value?.plus(1))
            } else {
                if (!it.isNullOrBlank()) ToastUtils.show(it)
            }
        }
    }
    /**
     * Same flow as uploadPicture, but the file goes through the album endpoint.
     */
    fun uploadPictureAsync(path: String) {
        MemberLog.logger.i(
            "BaseInfoViewModel",
            "uploadBySelect :: path = $path"
        )
        loadingLiveData.setValue(true)
        TabMemberRepository.uploadAlbumPicture(path) { success, it ->
            MemberLog.logger.d(
                "BaseInfoViewModel",
                "uploadBySelect :: success = $success, message = $it"
            )
            loadingLiveData.setValue(false)
            if (success) {
                ToastUtils.show("上传成功")
                photoCount.setValue(photoCount.value?.plus(1))
            } else {
                if (!it.isNullOrBlank()) ToastUtils.show(it)
            }
        }
    }

    /**
     * A position outside pictures makes safeGet return null, so nothing is sent and loading is not
     * set.
     */
    fun deletePicture(position: Int) {
        MemberLog.logger.i("BaseInfoViewModel", "delPhoto::position = $position")
        val picture = pictures.safeGet(position)
        picture?.let { pic ->
            loadingLiveData.setValue(true)
            val member = memberLiveData.value
            TabMemberRepository.deletePicture(member?.member_id, pic.id) { success, _ ->
                loadingLiveData.setValue(false)
                if (success) {
                    // The local item is removed only after the server confirms. The position
                    // captured at call time is then emitted so the fragment can remove the same
                    // row, so the list must not change while the request runs.
                    pictures.removeAt(position)
                    deletedPosition.setValue(position)
                } else ToastUtils.show("删除失败")
            }
        }
    }

    /**
     * Runs TabMemberRepository.checkState. On success the member is reloaded from the server,
     * which also refreshes audioSignUrl. On failure the returned message is shown.
     */
    fun deleteVoiceSign() {
        loadingLiveData.setValue(true)
        TabMemberRepository.checkState { success, message ->
            loadingLiveData.setValue(false)
            if (success) {
                ToastUtils.show("成功删除")
                loadMember(false)
            } else {
                ToastUtils.show(message)
            }
        }
    }

    fun uploadVideo(context: Context?, localFilePath: String) {
        // uploadState uses 4 for started, 5 for success with a token and 6 for success without
        // one or for a failed upload.
        uploadState.setValue(4)
        MemberLog.logger.d("BaseInfoViewModel", "uploadVideo :: localFilePath = $localFilePath")
        // The shared videoPath holds localVideoPath while the upload runs and is cleared in the
        // callback whatever the result.
        videoPath = localVideoPath
        // Null when no member has been published yet; it is passed to the uploader as is.
        val memberId = memberLiveData.value?.member_id
        OssUploader.uploadFile(context, localFilePath, memberId) { success, fileToken ->
            if (success) {
                // A success without a file token is handled like a failure: state 6 and the
                // failure notice.
                if (!TextUtils.isEmpty(fileToken)) {
                    uploadState.setValue(5)
                    ToastUtils.show("上传成功")
                } else {
                    uploadState.setValue(6)
                    notifyUploadFail()
                }
            } else {
                uploadState.setValue(6)
                notifyUploadFail()
            }
            videoPath = null
            MemberLog.logger.d(
                "BaseInfoViewModel",
                "uploadVideo :: success = $success, fileToken = $fileToken"
            )
        }
    }

    /**
     * The dialog is chosen only when DialogHelper.dialogShowing is true and the current fragment
     * tag is one of the six listed. Inside that branch, a second failure within one second shows
     * nothing at all. In all other cases a toast is shown.
     */
    fun notifyUploadFail() {
        val currentFragment = NavigationManager.getCurrentFragment()
        val curFragTag = currentFragment?.tag
        MemberLog.logger.d("BaseInfoViewModel", "handleUploadFail :: curFragTag = $curFragTag")
        // The re-upload dialog appears only when the app is in front and the current
        // fragment is one of the listed tabs. Everywhere else a toast is shown.
        when {
            DialogHelper.dialogShowing
                    && (curFragTag == "com.obdavex.home.MainFragment"
                    || curFragTag == "com.obdavex.recommend.recommend.ui.TabHomeFragment"
                    || curFragTag == "com.quabevex.conversation.ConversationTabFragment"
                    || curFragTag == "com.quabevex.conversation.ConversationFragment"
                    || curFragTag == "com.obdavex.member.ui.TabMemberFragment"
                    || curFragTag == "com.obdavex.videos.api.ui.TabVideosFragment") -> {
                // 间隔超过1秒才再次弹出重新上传的对话框
                if (System.currentTimeMillis() - lastToastTime > 1000) {
                    NavigationManager.showDialog(TextHintDialogs.buildDialog {
                        this.setHint("视频资料上传失败，请重新上传")
                        this.setSingleButton("重新上传") {
                            // The button opens a fresh BaseInfoFragment, where the user can start
                            // the upload again.
                            NavigationManager.navigateFragment(BaseInfoFragment.newInstance(), true)
                        }
                    })
                    // Updated only when a dialog is actually shown, so the toasts in the other
                    // branch never affect the one-second window.
                    lastToastTime = System.currentTimeMillis()
                }

            }
            else -> ToastUtils.show("没有上传成功，请稍后重试")
        }
    }

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance of this view model and
         * is non-null only while an uploadVideo call is in progress.
         */
        var videoPath: String? = null
    }
}
