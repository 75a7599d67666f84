/*
 * Keeps the waiting screen's state (invite target, mode, comefrom, roomId) and runs its
 * LiveRepository calls. Results come back through WrapLivedata: tips for the tip text,
 * reTryReqCall for the retry count passed to reqLive, and reReqCallCount, which goes up by one
 * after each finished cancel, reject or timeout. BaseViewModel's loadingLiveData is set true
 * before and false after the accept, cancel and reject calls. fetchTips and retryReqCall read
 * mode, comefrom, roomId and member, so set those first.
 */
package com.obdavex.live.api.ui.waitlive

import android.text.TextUtils

import com.obdavex.member.common.base.BaseViewModel
import com.garsavo.bean.InviteMember
import com.daltavia.core.common.utils.lifecycle.WrapLivedata

import common.ui.ToastUtils
import app.live.repository.LiveRepository
import live.config.LiveConfig

class WaitingForLiveViewModel : BaseViewModel() {
    var member: InviteMember? = null //邀请对象

    /** 请求接口时使用的模式 */
    var mode = 0
    var comefrom = 0


    val reReqCallCount = WrapLivedata<Int>()
    var roomId = ""



    var tips: WrapLivedata<String> = WrapLivedata<String>()

    /** 重连请求的状态值 */
    val reTryReqCall: WrapLivedata<Int> = WrapLivedata<Int>()


    var reTryEnabled: Boolean = true


    fun fetchTips() {
        // Asks for settings under the key "tips" for the current mode; empty or failed replies
        // leave the old tips value.
        LiveRepository.getTipsSettings("tips", mode) { result, data ->
            if (result) {
                if (!TextUtils.isEmpty(data?.tips))
                    tips.setValue(data?.tips)

            }

        }

    }

    override fun logOnCreate() {
        super.logOnCreate()
        // Starts the counter at -1, so the first completed request brings it to 0.
        reReqCallCount.setValue(-1)


    }


    override fun logOnDestroy() {
        super.logOnDestroy()
        reReqCallCount.setValue(-1)
    }


    /**接受邀请*/
    fun sendInvite(roomId: String?, integer: Int?) {
        loadingLiveData?.setValue(true)
        // integer must be non-null or the !! throws; the second argument is always 1.
        LiveRepository.acceptInvite(integer!!, 1, roomId, comefrom) { result, data ->
            loadingLiveData?.setValue(false)
            if (result) {
                ToastUtils.show("接收成功")
            }


        }
    }


    fun retryReqCall() {
        LiveConfig.logger.d(
            "WaitingForLiveViewModel",
            "reReqCall:: reReqCallCount.value = ${reTryReqCall.getValue()}, mode=$mode,comefrom=$comefrom,memberId=${member?.id}"
        )


        // Sends the current retry count, or 2 when none has been set yet.
        LiveRepository.reqLive(roomId, reTryReqCall.getValue() ?: 2, mode, comefrom, member?.id) { result, data ->
            if (result) {
                // The first success jumps the count to 3 and clears the flag; later successes add
                // one each, giving 4, 5 and so on.
                if (reTryEnabled) {
                    reTryReqCall.setValue(3)
                    reTryEnabled = false
                } else {
                    reTryReqCall.setValue((reTryReqCall.getValue() ?: 1) + 1)
                }

                LiveConfig.logger.d(
                    "WaitingForLiveViewModel",
                    "reReqCall:: response :: reTryReqCall.value = ${reTryReqCall.getValue()}"
                )


            }
        }
    }


    fun requestCall(inviteId: Int, action: Int, roomId: String?) {
        if (action == 0) {//取消
            loadingLiveData?.setValue(true)
            // Cancel bumps the counter only when the request succeeds.
            LiveRepository.cancelReqLive(roomId) { result, data ->
                loadingLiveData?.setValue(false)
                if (result) {
                    reReqCallCount.setValue((reReqCallCount.getValue() ?: 0) + 1)
                }

            }
        } else if (action == 1) {//拒绝
            loadingLiveData?.setValue(true)

            // Reject bumps the counter whatever the result; actions other than 0 and 1 do nothing.
            LiveRepository.rejectInvite(inviteId, roomId) { result, data ->
                loadingLiveData?.setValue(false)
                reReqCallCount.setValue((reReqCallCount.getValue() ?: 0) + 1)
            }
        }
    }


    fun handleInviteResult(roomId: String?, integer: Int?, code: Int) {//code 0: 超时 1: 已取消
        // A null integer is sent as 0; on success a code other than 0 or 1 shows no toast but
        // still bumps the counter.
        LiveRepository.timeOutInvite(integer ?: 0, roomId) { result, data ->
            if (result) {
                if (code == 0) {
                    ToastUtils.show("对方未应答")
                } else if (code == 1) {
                    ToastUtils.show("对方已取消")
                }
                reReqCallCount.setValue((reReqCallCount.getValue() ?: 0) + 1)

            }


        }

    }


}
