/*
 * Confirms account deletion with a verification code sent to the member's phone. On first view
 * creation it shows the decrypted phone number and requests a code at once. The typed code flows
 * through verifyPhoneNumberRaw to phoneAuth, and a body code of 0 leads to logoutAccount, whose
 * LogoutRequestBlock ends in a KickOutEvent. The binding is created once and reused, so initView
 * and initData run only on the first onCreateView.
 */
package com.cydanix.feature.member.delete.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.cydanix.feature.member.delete.R
import com.cydanix.feature.member.delete.databinding.ActivityPhoneAuthenticationBinding
import com.daltavia.base.common.utils.DeviceUtil
import com.daltavia.core.uikit.containers.BaseFragment
import app.queue.ThreadUtils
import app.util.android.CryptoUtil
import app.util.android.Md5Util
import app.network.api.ApiClient
import app.member.MemberManager
import app.navigation.NavigationManager
import common.ui.ToastUtils
import member.delete.DeleteFeatures
import member.delete.api.MemberDeleteApi
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.HashMap

class MemberDeletePhoneAuthFragment : BaseFragment() {
    /**
     * Kept across onCreateView calls, so the null check there makes setup one-time per fragment
     * instance.
     */
    private var mBinding: ActivityPhoneAuthenticationBinding? = null
    val TAG = MemberDeletePhoneAuthFragment::class.java.name

    /**
     * Filled on a background thread; stays empty if the member or phone is missing or decryption
     * returns null.
     */
    private var phoneNum: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = ActivityPhoneAuthenticationBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return mBinding?.root
    }

    private fun initData() {
        val member = MemberManager.getMemberStore().getMember()

        // Decryption runs off the main thread; the text update hops back and checks isAdded so a
        // detached fragment is not asked for string resources.
        ThreadUtils.runInBackground {
            if (member?.phone != null) {
                phoneNum = CryptoUtil.decrypt(member.phone, CryptoUtil.CryptoMode.MEMBER) ?: ""
                ThreadUtils.runOnMainThread {
                    if (isAdded) mBinding?.tvAuthenticationTips?.text = getString(R.string.member_delete_authentication_tips, phoneNum)
                }
            }
        }
        // The code request is sent right away, without waiting for the phone lookup above.
        sendCaptcha()
    }

    private fun initView() {
        mBinding?.ivBack?.setOnClickListener { NavigationManager.popBackStack() }
        mBinding?.tvConfirm?.setOnClickListener { verifyPhoneNumberRaw(mBinding?.etVerifyCode?.text?.trim()?.toString() ?: "") }
        mBinding?.etVerifyCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Length is not trimmed here: "123" keeps confirm disabled, "1234" enables it.
                mBinding?.tvConfirm?.isEnabled = (s?.toString()
                    ?: "").length >= 4
            }
        })
    }

    private fun logoutAccount() {
        // Focus and keyboard are dropped before logout is requested.
        mBinding?.etVerifyCode?.clearFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(mBinding?.etVerifyCode?.applicationWindowToken, 0)

        ApiClient.createDefaultService(MemberDeleteApi::class.java).logout().enqueue(LogoutRequestBlock)
    }

    private fun sendCaptcha() {
        DeleteFeatures.deleteFeature.info(TAG,"sendCaptcha ::")
        // Seconds since the epoch as a decimal string, e.g. "1700000000".
        val timeStamp = (System.currentTimeMillis() / 1000).toString()
        val nonce = ""
        var signature = ""
        val stringBuilder: java.lang.StringBuilder = java.lang.StringBuilder()
        try {
            stringBuilder.append(nonce)
                .append(timeStamp)
            // Signature: MD5 of the timestamp with its characters sorted
            signature = Md5Util.md5(stringSort(stringBuilder.toString())).toString()
        } catch (e: NoSuchAlgorithmException) {
            // If MD5 is unavailable the request still goes out with an empty sign.
            e.printStackTrace()
        }
        val params: HashMap<String, String> = HashMap<String, String>()
        params["sign"] = signature
        // Sign was computed over this same string after sorting its characters.
        params["timestamp"] = nonce + timeStamp
        params["action"] = "verification"
        DeleteFeatures.deleteFeature.info(TAG,"sendCaptcha :: params = $params")
        ApiClient.createDefaultService(MemberDeleteApi::class.java).sendCaptcha(params).enqueue {
            // Success shows a fixed toast; on failure only a non-blank error is shown, and a null
            // or blank one shows nothing.
            onSuccess { success, response ->
                DeleteFeatures.deleteFeature.info(TAG,"sendCaptcha :: onResponse $response")
                if (success) {
                    Log.i(TAG,"sendCaptcha :: onResponse ")
                    ToastUtils.show("验证码已发送")
                } else {
                    val msg = response.error?.takeIf { it.isNotBlank() }
                    msg?.let { ToastUtils.show(it) }
                }
            }
        }
    }

    /**
     * Sorts characters by code value, e.g. "1700000000" becomes "0000000017".
     */
    private fun stringSort(str: String): String {
        var result = ""
        val charArray = str.toCharArray()
        Arrays.sort(charArray)
        for (i in charArray.indices) {
            result += charArray[i]
        }
        return result
    }

    private fun verifyPhoneNumberRaw(captcha: String) {
        if (TextUtils.isEmpty(captcha)) {
            ToastUtils.show(R.string.member_delete_toast_captcha_null)
            return
        }
        // Blocks repeated taps until a response reaches onSuccess, where it is re-enabled on the
        // main thread.
        mBinding?.tvConfirm?.isClickable = false
        val params = HashMap<String, String>()
        // The action value matches the one used when requesting the code.
        params["unique_id"] = DeviceUtil.getDistinctId(context)
        params["captcha"] = captcha
        params["action"] = "verification"
        ApiClient.createDefaultService(MemberDeleteApi::class.java).phoneAuth(params).enqueue {
            onSuccess { success, response ->
                ThreadUtils.runOnMainThread {
                    mBinding?.tvConfirm?.isClickable = true
                    if (success) {
                        // A successful call still needs body code 0 before logout; any other code
                        // shows the body's error text.
                        if (response.code == 0) {
                            logoutAccount()
                        } else {
                            ToastUtils.show(response.error)
                        }
                    } else if (response.raw.code() == 400) {
                        ToastUtils.show(R.string.member_delete_toast_captcha_error)
                    }
                }
            }
        }
    }
}
