/*
 * Backs a member profile page: it loads the member, then the follow and block relation when the
 * member is someone else, and hands each result to the screen through LiveData. Every network
 * action sets loadingLiveData to true before its repository call and back to false in the
 * callback. The loaded member's gender sets pageName and actionType, which click and exposure
 * tracking then use, so events sent before a load carry the male defaults. Each resume reloads the
 * member, and destroy resets the exposure flag. A greeting tap sends a greeting for a female
 * member and otherwise goes through the first-time tip check.
 */
package com.obdavex.member.detail

import android.text.TextUtils
import storage.kv.KvStore
import app.analytics.Analytics
import app.analytics.event.TrackEvent
import app.analytics.sensors.SensorsTracker
import app.member.MemberManager
import app.router.Router
import common.ui.ToastUtils
import app.live.repository.LiveRepository
import app.member.analytics.MemberTracker
import app.config.MemberDetailLog
import app.member.repository.MemberDetailRepository
import app.track.click.PersonClickEvent
import com.obdavex.member.common.base.BaseViewModel
import com.obdavex.member.detail.api.MemberRelationBean
import com.obdavex.member.detail.data.SayHelloBean
import com.luck.picture.lib.entity.LocalMedia
import com.daltavia.core.common.bean.member.Member
import com.daltavia.core.common.utils.lifecycle.WrapLivedata

private const val TAG = "MemberDetailViewModel"

class MemberDetailViewModel : BaseViewModel() {

    /**
     * Used by sayHi, follow, unfollow, block, the say-hello calls, requestMatch and trackClick, so
     * it must be set before any of them run; getMemberInfo and getRelation use their own argument
     * instead.
     */
    var memberId: String? = null
    var isSelf: Boolean = false

    /**
     * Limits the page view event to one per ViewModel; only logOnDestroy clears it.
     */
    private var exposureReported: Boolean = false

    /**
     * Stays at these male defaults until the first successful load calls updatePageByGender.
     */
    var pageName: String = "male_personal_page"
        private set
    var actionType: String = "say_hi"
        private set

    var audioUrl: String? = null
    /**
     * Set by requestMatch to the current time in milliseconds, whose string form is also the first
     * argument of that request.
     */
    var requestTime: Long? = null
        private set

    val memberLiveData = WrapLivedata<Member>()
    val relationLiveData = WrapLivedata<MemberRelationBean>()
    val mediaList = ArrayList<LocalMedia>()
    val conversationIdLiveData = WrapLivedata<String>()
    val statusLiveData = WrapLivedata<Int>()
    val pickFirstLiveData = WrapLivedata<Boolean>()
    val sayHelloLiveData = WrapLivedata<SayHelloBean>()
    val matchedMemberLiveData = WrapLivedata<Member>()

    /**
     * 获取会员信息
     */
    fun getMemberInfo(memberId: String?, initMedia: Boolean? = false) {
        MemberDetailLog.log.i(TAG, "getMemberInfo:: memberId = $memberId")
        loadingLiveData.value = true
        // A null member is posted as null, so observers can show the failure; isSelf compares the
        // member id with the signed-in user's id.
        MemberDetailRepository.getMemberDetail(memberId) { member ->
            loadingLiveData.value = false
            if (member != null) {
                isSelf = member.id == MemberManager.getUserId()
                updatePageByGender(member.isFemale())
                // Only an explicit false reports exposure: passing true or null skips it, because
                // null == false is false.
                if (initMedia == false) {
                    reportExposure()
                }
                audioUrl = member.audio_sign?.url
                memberLiveData.value = member
                // The relation is fetched only for other members, since following or blocking
                // yourself has no meaning.
                if (!isSelf) {
                    getRelation(memberId)
                }
            } else {
                memberLiveData.value = null
            }
        }
    }

    /**
     * 获取关注、拉黑关系
     */
    fun getRelation(memberId: String?) {
        MemberDetailLog.log.d(TAG, "getRelation memberId = $memberId")
        loadingLiveData.value = true
        MemberDetailRepository.relation(memberId) {
            loadingLiveData.value = false
            MemberDetailLog.log.d(TAG, "result = $it")
            relationLiveData.value = it
        }
    }

    fun onSayHelloClick() {
        if (memberLiveData.value == null) {
            MemberDetailLog.log.e(TAG, "sayHello::fail::member is empty")
            return
        }
        // Female members get sendSayHello plus a route carrying scene=chat and
        // event=individual_say_hi; all other members, including any whose isFemale is false for
        // unknown gender, go through handlePickFirst.
        if (memberLiveData.value?.isFemale() == true) {
            sendSayHello()
            Router.createRoute("/pay/sensors_scene/update")
                .apply {
                    addParameter("scene", "chat")
                    addParameter("event", "individual_say_hi")
                }
                .build()
        } else {
            handlePickFirst()
        }
    }

    /**
     * 发起专属对话
     */
    fun sayHi() {
        loadingLiveData.value = true
        MemberDetailRepository.sayHi(memberId) { result, data ->
            loadingLiveData.value = false
            if (result) {
                MemberDetailLog.log.d(TAG, "data is $data")
                // A success with null data posts null; a failure only logs and leaves the current
                // value unchanged.
                conversationIdLiveData.value = data?.conversation_id
            } else {
                MemberDetailLog.log.d(TAG, "sayHi is not success")
            }
        }
    }

    /**
     * follow, cancelFollow, updateBlacklist and tipOff only report clicks; followMember, unfollow
     * and blockMember send the requests.
     */
    fun follow() {
        trackClick("follow")
    }

    fun cancelFollow() {
        trackClick("follow_cancel")
    }

    fun updateBlacklist(block: Boolean) {
        if (block) {
            trackClick("blacklist")
        } else {
            trackClick("blacklist_cancel")
        }
    }

    fun tipOff() {
        trackClick("tip_off")
    }

    fun trackClick(eventId: String) {
        // Uses pageName as it is at click time, so the reported page depends on whether a member
        // has loaded.
        PersonClickEvent.reportPersonClick(pageName, eventId, memberId)
    }

    /**
     * 上报曝光事件
     */
    fun reportExposure() {
        if (!exposureReported) {
            MemberTracker.trackPageView(pageName)
            exposureReported = true
        }
    }

    override fun logOnCreate() {
        super.logOnCreate()
        // Clears any conversation id left over from an earlier sayHi.
        conversationIdLiveData.value = null
    }

    override fun logOnResume() {
        super.logOnResume()
        // memberId may still be null here, and then null is passed to the repository.
        getMemberInfo(memberId)
    }

    override fun logOnDestroy() {
        super.logOnDestroy()
        exposureReported = false
    }

    private fun updatePageByGender(isFemale: Boolean) {
        if (isFemale) {
            pageName = "female_personal_page"
            actionType = "say_hi"
        } else {
            pageName = "male_personal_page"
            actionType = "poke"
        }
    }

    /**
     * 取消关注成员
     */
    fun unfollow() {
        MemberDetailLog.log.d(TAG, "unfollow::")
        loadingLiveData.value = true
        // Any non-empty message is shown whether or not the call succeeded; only on success is the
        // relation fetched again, so relationLiveData shows the new state.
        MemberDetailRepository.unfollow(memberId) { result, message ->
            loadingLiveData.value = false
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.show(message)
            }
            if (result) {
                getRelation(memberId)
            }
        }
    }

    /**
     * 拉黑成员
     */
    fun blockMember(block: Boolean) {
        MemberDetailLog.log.d(TAG, "block::block=$block")
        loadingLiveData.value = true
        // The same call blocks when block is true and unblocks when it is false.
        MemberDetailRepository.block(memberId, block) { result, message ->
            loadingLiveData.value = false
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.show(message)
            }
            if (result) {
                getRelation(memberId)
            }
        }
    }

    /**
     * 关注成员
     */
    fun followMember() {
        MemberDetailLog.log.d(TAG, "follow")
        loadingLiveData.value = true
        MemberDetailRepository.follow(memberId) { result, message ->
            loadingLiveData.value = false
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.show(message)
            }
            if (result) {
                getRelation(memberId)
            }
        }
    }

    fun handlePickFirst() {
        // The flag defaults to true. On the first tap it is set to false and pickFirstLiveData
        // emits true instead of sending a request. The second tap and every later one go to
        // requestSayHello.
        if (KvStore.getPrimaryStore().getBoolean("female_pick_first", true)) {
            KvStore.getPrimaryStore().putBoolean("female_pick_first", false)
            pickFirstLiveData.value = true
        } else {
            requestSayHello()
        }
    }

    fun requestSayHello() {
        loadingLiveData.value = true
        MemberDetailRepository.querySayHello(memberId) { result, data ->
            loadingLiveData.value = false
            // On failure sayHelloLiveData keeps its old value.
            if (result) {
                sayHelloLiveData.value = data
            }
        }
    }

    fun sendSayHello() {
        loadingLiveData.value = true
        MemberDetailRepository.sayHello(memberId) { result, data ->
            loadingLiveData.value = false
            if (result) {
                sayHelloLiveData.value = data

                // Recorded only after a successful greeting. If no SensorsTracker service is
                // found, the safe call skips track2.
                TrackEvent("coin_consume_success").apply {
                    put("coin_consume_success_name", "msg")
                    put("coin_consume_success_price", 1)
                    put("coin_consume_success_refer_event", "individual_say_hi")
                    put("coin_consume_success__type", "chat")
                    put("target_user_id", memberId)
                }.also {
                    Analytics.findService(SensorsTracker::class.java)?.track2(it)
                }
            }
        }
    }

    /**
     * 请求配对
     */
    fun requestMatch() {
        loadingLiveData.value = true
        requestTime = System.currentTimeMillis()
        LiveRepository.reqLive(requestTime.toString(), 1, 0, 1, memberId) { result, _ ->
            loadingLiveData.value = false
            if (result) {
                // The matched member is the one shown on the page; if none is loaded, nothing is
                // emitted.
                memberLiveData.value?.let { matchedMemberLiveData.value = it }
            }
        }
    }
}
