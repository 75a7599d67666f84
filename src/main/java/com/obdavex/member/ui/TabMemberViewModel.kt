/*
 * Holds the member tab's state as LiveData: the current member, sign-in counts, visitor data and
 * two red-dot flags for tasks and verification. Creation loads the member and then the sign-in
 * detail. A member load that goes through the stored JSON also saves it and then loads the task
 * list. Sign-in detail and task status are cached in the primary key-value store and reused before
 * any request is made. Each result is posted with postValue, so callbacks may run off the main
 * thread.
 */
package com.obdavex.member.ui

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.log2.Log2
import storage.kv.KvStore
import app.util.android.JsonUtil
import app.member.MemberManager
import common.ui.ToastUtils
import app.member.config.MemberLog
import app.permission.helper.DateUtils
import app.member.profile.TabMemberRepository
import com.obdavex.member.common.base.BaseViewModel
import com.obdavex.member.common.bean.MemberVisitorAllBean
import com.obdavex.member.data.bean.PrefSignDetailBean
import com.obdavex.member.data.bean.PrefTasksStatus
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.common.utils.lifecycle.WrapLivedata

class TabMemberViewModel : BaseViewModel() {

    /**
     * Written by both member loading and avatar upload, so observers see whichever posts last.
     */
    val mCurrentMember = MutableLiveData<Member>()

    /**
     * Nullable because a successful sign-in request can post a missing day count as null.
     */
    val signedDays = MutableLiveData<Int?>(0)
    val signedNextPrize = MutableLiveData<Int?>(0)

    val visitors = MutableLiveData<MemberVisitorAllBean>()
    /**
     * Set only by loadVisitors to keep a second visitor request from starting while one is
     * pending.
     */
    private var loading = false

    /**
     * Both dots are only written by loadTasks, where true means some task in that group is still
     * open.
     */
    var taskRedDot = WrapLivedata<Boolean>()
    var verifyRedDot = WrapLivedata<Boolean>()

    override fun logOnCreate() {
        super.logOnCreate()
        fetchMember(false)

        loadSignDetail()
    }

    override fun logOnResume() {
        super.logOnResume()
    }

    /**
     * 获取会员详情
     */
    fun fetchMember(force: Boolean) {
        Log2.d("TabMemberViewModel", "jdoe:: getMember::")
        if (force) {
            // A forced load skips the JSON loader and reposts the member already held by the
            // store, without refreshing task dots.
            mCurrentMember?.postValue(MemberManager.memberStore.getMember())
        } else {
            MemberManager.memberStore.loadMemberJson { memberJson: String? ->
                if (memberJson != null) {
                    Log2.d("TabMemberViewModel", "jdoe:: getMember:: mCurrentMember.postValue")
                    mCurrentMember?.postValue(
                        JsonUtil.instance.fromJson(
                            memberJson,
                            Member::class.java
                        )
                    )
                    // The raw JSON is saved back before tasks load, and this happens only when the
                    // loader returned non-null JSON.
                    MemberManager.memberStore.saveMember(memberJson)
                    loadTasks()
                }
            }
        }
    }

    /**
     * 上传头像
     */
    fun uploadAvatar(path: String) {
        MemberLog.logger.i("TabMemberViewModel", "uploadBySelect :: path = $path")
        // The loading flag is cleared in the callback on both success and failure.
        loadingLiveData.postValue(true)
        TabMemberRepository.uploadSysAvatar(path) { success, message ->
            MemberLog.logger.d("TabMemberViewModel", "uploadBySelect :: success = $success, message = $message")
            loadingLiveData.postValue(false)
            if (success) {
                ToastUtils.show("上传成功")
                MemberManager.memberStore.getMember()?.let {
                    // On success the returned message is used as the new avatar value. If the
                    // store has no member, nothing is saved or posted, although the success toast
                    // still shows.
                    it.avatar = message
                    MemberManager.memberStore.saveMember(it)
                    mCurrentMember?.postValue(it)
                    Log2.d("TabMemberViewModel", "jdoe:: uploadBySelect:: mCurrentMember.postValue")
                }

            } else {
                // A failure with a blank or null message shows no toast.
                if (!message.isNullOrBlank()) {
                    ToastUtils.show(message)
                }
            }
        }
    }

    /**加载签到详情
     */
    fun loadSignDetail(useCache: Boolean = true) {
        if (useCache) {
            val localSignDetail = KvStore.getPrimaryStore().getString("local_sign_detail")
            if (TextUtils.isEmpty(localSignDetail).not()) {
                val json =
                    JsonUtil.instance.fromJson(localSignDetail, PrefSignDetailBean::class.java)
                // The cache is used only when it was written today and both counts are present.
                // For example, a cache dated yesterday falls through to a request.
                if (json != null && json.date == DateUtils.today() && json.signedDays != null && json.signedNextPrize != null) {
                    signedDays.postValue(json.signedDays)
                    signedNextPrize.postValue(json.signedNextPrize)
                    return
                }
            }
            loadSignDetail(useCache = false)
        }
        TabMemberRepository.getSignDetail { success, detail ->
            if (success) {
                MemberLog.logger.d("TabMemberViewModel", "result = $detail")
                // These values may post null, while the cache below stores 0 in their place. For
                // example, days = 3 with next_prize missing posts 3 and null but caches 3 and 0.
                signedDays.postValue(detail?.days)
                signedNextPrize.postValue(detail?.next_prize)

                // Stamping today's date makes this entry valid for the same-day check above until
                // the date changes.
                val localSignDetail = PrefSignDetailBean(
                    date = DateUtils.today(),
                    signedDays = detail?.days ?: 0,
                    signedNextPrize = detail?.next_prize ?: 0
                )
                KvStore.getPrimaryStore().putString("local_sign_detail", JsonUtil.instance.toJson(localSignDetail))
            }
        }
    }

    /**任务列表
     */
    fun loadTasks() {
        // A missing or empty value leaves localStatus null, which the failure branch below reads
        // as every task being unfinished.
        val localTasksStatus = KvStore.getPrimaryStore().getString("local_tasks_status")
        var localStatus: PrefTasksStatus? = null
        if (TextUtils.isEmpty(localTasksStatus).not()) {
            localStatus =
                JsonUtil.instance.fromJson(localTasksStatus, PrefTasksStatus::class.java)
            // A cached status ends the lookup only when the gallery, info, real-name,
            // real-person, voice and video flags are all true; the dots are then cleared without a request.
            if (localStatus != null && localStatus.newbie_finish_gallery == true && localStatus.newbie_finish_info == true && localStatus.newbie_real_name == true && localStatus.newbie_real_person == true && localStatus.newbie_voice_sign == true && localStatus.newbie_upload_video == true) {
                taskRedDot.postValue(false)
                verifyRedDot.postValue(false)
                return
            }
        }

        TabMemberRepository.getTaskList { success, task ->

            if (success && task != null) {
                // Each flag starts true, meaning done. A task name present in the returned newbie
                // list marks that task as still open.
                var newbie_finish_gallery = true// 完善相册
                var newbie_finish_info = true// 完善资料
                var newbie_real_name = true// 实名认证
                var newbie_real_person = true// 真人认证
                var newbie_voice_sign = true// 语音签名
                var newbie_upload_video = true// 上传视频

                task.newbie?.let { tasks ->

                    tasks.forEach {
                        // Null entries and entries without a name are skipped. Names that match
                        // none of the six cases change nothing.
                        val name = it?.name ?: return@forEach

                        when(name)
                        {
                            "完善相册" -> newbie_finish_gallery = false
                            "完善资料" -> newbie_finish_info = false
                            "实名认证" -> newbie_real_name = false
                            "真人认证" -> newbie_real_person = false
                            "语音签名" -> newbie_voice_sign = false
                            "上传视频" -> newbie_upload_video = false
                        }
                    }

                }

                val localTasksStatus = PrefTasksStatus(
                    newbie_finish_gallery = newbie_finish_gallery,
                    newbie_finish_info = newbie_finish_info,
                    newbie_real_name = newbie_real_name,
                    newbie_real_person = newbie_real_person,
                    newbie_voice_sign = newbie_voice_sign,
                    newbie_upload_video = newbie_upload_video
                )
                localStatus = localTasksStatus
                KvStore.getPrimaryStore().putString("local_tasks_status", JsonUtil.instance.toJson(localTasksStatus))

                // The task dot covers gallery, info, voice and video, while the verify dot covers
                // real name and real person. For example, a list holding only "实名认证" gives
                // taskRedDot false and verifyRedDot true.
                taskRedDot.postValue(!(newbie_finish_gallery && newbie_finish_info && newbie_voice_sign && newbie_upload_video))
                verifyRedDot.postValue(
                    !(newbie_real_name && newbie_real_person)
                )
            } else {
                // On a failed request the dots come from the cached status. With no cache, every
                // flag reads as false, so both dots show.
                taskRedDot.postValue(
                    !((localStatus?.newbie_finish_gallery
                        ?: false) && (localStatus?.newbie_finish_info
                        ?: false) && (localStatus?.newbie_voice_sign
                        ?: false) && (localStatus?.newbie_upload_video ?: false))
                )
                verifyRedDot.postValue(
                    !((localStatus?.newbie_real_name
                        ?: false) && (localStatus?.newbie_real_person ?: false))
                )
            }

        }
    }

    /**加载查看我的最新数据
     */
    fun loadVisitors() {
        // Calls made while a request is pending are dropped rather than queued.
        if (loading) return
        loading = true
        TabMemberRepository.getVisitorData { success, visitor ->
            if (success && visitor != null) {
                // A failed or empty result leaves the previously posted visitors unchanged.
                visitors.postValue(visitor)
            }
            // The flag is reset whatever the outcome, so the next call can request again.
            loading = false
        }
    }
}
