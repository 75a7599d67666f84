package com.obdavex.member.shoufei

import common.ui.ToastUtils
import app.member.config.SettingLog
import app.member.profile.BlackListRepository
import com.obdavex.member.common.base.BaseViewModel
import com.daltavia.core.common.utils.lifecycle.WrapLivedata

class MemberShoufeiViewModel : BaseViewModel() {
    private val resultStatus = WrapLivedata<Int>()

    private var requested: Boolean = false

    override fun logOnResume() {
        super.logOnResume()
        // Settings are fetched only on the first resume. Later resumes rely on the status already
        // held.
        if (!requested) {
            requestSettings()
            requested = true
        }
    }

    fun getResultStatus(): WrapLivedata<Int> {
        return resultStatus
    }

    fun requestSettings() {
        SettingLog.logger.debug(TAG, "reqSet::")
        loadingLiveData?.value = true
        BlackListRepository.fetchPayFeeSwitch { success, payFeeSwitchResult ->
            loadingLiveData?.value = false
            SettingLog.logger.debug(
                TAG,
                "reqSet:: success = $success, payFeeSwitchResult = $payFeeSwitchResult"
            )
            // On failure nothing is emitted, so the screen gets no status and attaches no
            // listeners.
            if (success) {
                // A successful reply with no result counts as status 0.
                val value = payFeeSwitchResult?.result ?: 0
                resultStatus.value = value
            }
        }
    }

    fun switchStatus(status: Int) {
        SettingLog.logger.debug(TAG, "switchStatus : status = $status")
        // The held status is the server's. Re-emitting it after a failure checks its option again,
        // which calls this with it: nothing is sent then.
        if (status == resultStatus.value) return
        loadingLiveData?.value = true
        BlackListRepository.updatePayFeeSwitch(status) { success, updatePayFeeSwitchResponse ->
            loadingLiveData?.value = false
            if (success) {
                resultStatus.value = status
                ToastUtils.show("修改成功")
            } else {
                // Re-emit the held status so the screen shows the option the server still has.
                resultStatus.value?.let { resultStatus.value = it }
                ToastUtils.show("修改失败")
            }
        }
    }
}
