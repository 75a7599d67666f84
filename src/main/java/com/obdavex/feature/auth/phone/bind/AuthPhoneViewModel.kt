/*
 * Drives phone binding through the repository and exposes the results as LiveData for the
 * fragment. sendCaptcha starts a 60-second countdown on success. bindPhone toggles loading and
 * reports the outcome. incrementChangeBind counts rebind requests. The timer is cancelled when the
 * model is cleared.
 */
package com.obdavex.feature.auth.phone.bind

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.phone.repository.AuthPhoneRepository
import app.log2.Logger

class AuthPhoneViewModel(
    private val repo: AuthPhoneRepository, private val logger: Logger,
) : ViewModel() {

    private val tag: String = AuthPhoneViewModel::class.java.simpleName

    val loading = MutableLiveData(false)
    val toastMessage = MutableLiveData<String>()
    val bindSuccess = MutableLiveData(false)

    // 验证码倒计时 seconds
    val countdownSeconds = MutableLiveData(0)

    // 切换手机号 bind, rebind, bound 状态保持的 times
    val changeBindTimes = MutableLiveData(0)

    /**
     * Publishes the whole seconds left each second (42999 ms gives 42). onFinish sets -1, which is
     * distinct from the initial 0.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60_000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            countdownSeconds.value = (millisUntilFinished / 1000).toInt()
        }

        override fun onFinish() {
            countdownSeconds.value = -1
        }
    }

    init {
        logger.i(tag, "initialize :: id = ${hashCode()}")
    }

    override fun onCleared() {
        super.onCleared()
        countDownTimer.cancel()
    }

    fun bindPhone(phone: String, captcha: String, authId: String) {
        logger.i(tag, "bindPhone ::")
        // On success, loading stays true because the fragment pops itself on bindSuccess. Only
        // failure resets loading.
        loading.value = true
        repo.bindPhone(phone, captcha, authId) { success, msg, bean ->
            if (success) {
                toastMessage.value = "绑定成功"
                bindSuccess.value = true
            } else {
                toastMessage.value = msg
                loading.value = false
            }
        }
    }

    fun incrementChangeBind() {
        val ts = System.currentTimeMillis().toInt()
        logger.i(tag, "changeBind :: ts = $ts")
        // Falls back to 1 when the current value is null.
        changeBindTimes.value = changeBindTimes.value?.plus(1) ?: 1
    }

    fun sendCaptcha(phone: String) {
        logger.i(tag, "sendCaptcha ::")
        repo.sendCaptcha(phone) { success, msg, bean ->
            toastMessage.value = msg
            // 发送成功后开始 60s 倒计时
            if (success) {
                logger.i(tag, "sendCaptcha :: success : start countdown")
                // Cancelling before starting restarts the countdown from the full 60 seconds if a
                // captcha is resent mid-countdown.
                countDownTimer.cancel()
                countDownTimer.start()
            }
        }
    }
}
