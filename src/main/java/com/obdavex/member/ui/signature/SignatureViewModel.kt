/*
 * Holds the voice-signature screen's state. It cycles through sample texts taken from the app
 * configuration and uploads recorded audio, reporting through loading, sample and success
 * LiveData. The configuration is read once in logOnCreate, and nextSample does nothing until that
 * value holds samples.
 */
package com.obdavex.member.ui.signature

import com.obdavex.member.common.base.BaseViewModel
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import common.ui.ToastUtils
import feature.config.ConfigManager
import app.member.profile.TabMemberRepository
import app.permission.helper.ListUtils
import java.io.File

class SignatureViewModel : BaseViewModel() {
    var sampleIndex = 0
    val sampleLiveData = WrapLivedata<String?>()
    var appConfig: AppConfiguration? = null
    val successLiveData = WrapLivedata<Boolean>()
    override fun logOnCreate() {
        super.logOnCreate()
        // 初始化拿一次，不用一直 get
        if (appConfig == null) {
            appConfig = ConfigManager.getConfigPref().get()
        }
    }

    override fun logOnDestroy() {
        super.logOnDestroy()
        // Success is reset when the view model is destroyed, so the flag does not stay true.
        successLiveData.value = false
    }

    /**
     * This picks the sample at the current index, then wraps the index. With three samples, index
     * 2 returns the third sample, the index becomes 3, and 3 >= 3 resets it to 0. If the config or
     * its samples are null, neither loading nor the sample changes.
     */
    fun nextSample() {
        val samples = appConfig?.audio_signature_samples?.samples
        samples?.let {
            val sample = ListUtils.safeGet(it, sampleIndex)
            sampleIndex++
            if (sampleIndex >= it.size) {
                sampleIndex = 0
            }
            loadingLiveData.value = true
            sampleLiveData?.value = sample
        }
    }

    /**
     * Loading is set true here and cleared in the callback. On success a review toast is shown and
     * successLiveData is set true, which the fragment observes. On failure the returned message is
     * shown.
     */
    fun uploadSignature(file: File, duration: Int) {
        loadingLiveData?.value = true
        TabMemberRepository.uploadAudio(file.absolutePath, duration) { success: Boolean, message: String? ->
            loadingLiveData?.value = false
            if (success) {
                ToastUtils.show("语音签名审核中")
                successLiveData.value = true
            } else {
                ToastUtils.show(message)
            }
        }
    }
}
