package com.obdavex.feature.login.api.guide

import android.view.View
import android.widget.TextView
import com.laifeiyu.R
import com.obdavex.feature.login.LoginScreens
import com.obdavex.feature.login.captcha.input.PhoneInputFragment
import com.obdavex.feature.login.common.privacy.PrivacyHintDialog
import common.privacy.PrivacyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginGuideTest : LoginScreens() {

    @Test
    fun theGuideOffersTheLoginChoicesThisDeviceHas() {
        val guide = startGuide()

        assertEquals(View.VISIBLE, guide.view(R.id.phone_login_btn).visibility)
        assertEquals("Log in with phone number", (guide.view(R.id.phone_login_btn) as TextView).text.toString())
        // No SIM number for one-tap login and no WeChat in this host: those choices stay hidden.
        assertEquals(View.GONE, guide.view(R.id.jverify_login_btn).visibility)
        assertEquals(View.GONE, guide.view(R.id.wx_login_btn).visibility)
        assertTrue((guide.view(R.id.privacy_view) as TextView).text.contains("《用户隐私政策》"))
        assertTrue(guide.shownDialogs().isEmpty())
    }

    @Test
    fun choosingPhoneLoginOpensThePhoneNumberScreen() {
        startGuide().click(R.id.phone_login_btn)

        assertTrue(current() is PhoneInputFragment)
    }

    @Test
    fun thePrivacyTermsComeFirstUntilAccepted() {
        privacyNotYetAccepted()

        val guide = startGuide()

        val dialog = guide.shownDialogs().single()
        assertTrue(dialog is PrivacyHintDialog)
        dialog.click(R.id.tv_agree)
        assertTrue(guide.shownDialogs().isEmpty())
        assertTrue(PrivacyManager.isPrivacyDialogShown())
    }
}
