package com.obdavex.feature.login.captcha

import android.view.KeyEvent
import android.widget.EditText
import com.laifeiyu.R
import com.obdavex.feature.login.LoginScreens
import com.obdavex.feature.login.captcha.verify.CaptchaVerifyFragment
import com.obdavex.feature.login.register.register.RegisterFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest : LoginScreens() {

    @Test
    fun onlyAMobileNumberLetsTheUserGoOn() {
        startGuide().click(R.id.phone_login_btn)
        val input = current()
        val number = input.view(R.id.daltavia_phone_number) as EditText

        number.setText("12345678901")
        run()
        assertFalse(input.view(R.id.go_next_btn).isEnabled)

        number.setText("13812345678")
        run()
        assertTrue(input.view(R.id.go_next_btn).isEnabled)
    }

    @Test
    fun aWrongCodeKeepsTheUserOnTheCodeScreenAndTheSentOneSignsIn() {
        val screen = requestCode("13912345678")
        assertTrue(screen is CaptchaVerifyFragment)
        val sent = backend.state.captchas.getValue("13912345678")

        enterCode(screen, if (sent == "0000") "1111" else "0000")
        val end = System.currentTimeMillis() + 1500
        runUntil("the answer to the wrong code") { System.currentTimeMillis() > end }
        assertSame(screen, current())

        // The wrong digits stay until deleted, one a press.
        val field = screen.view(R.id.et_code) as EditText
        repeat(4) { field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) }
        enterCode(screen, sent)
        // A number with no member yet goes on to register.
        runUntil("the register screen") { current() !== screen }
        assertTrue(current() is RegisterFragment)
    }
}
