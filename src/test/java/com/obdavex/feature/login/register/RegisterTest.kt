package com.obdavex.feature.login.register

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.member.MemberManager
import com.laifeiyu.R
import com.obdavex.feature.login.LoginScreens
import com.obdavex.feature.login.register.avatar.UploadAvatarFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegisterTest : LoginScreens() {

    @Test
    fun aNewNumberRegistersAMemberThenIsAskedForAnAvatar() {
        val codeScreen = requestCode("13712345678")
        enterCode(codeScreen, backend.state.captchas.getValue("13712345678"))
        runUntil("the register screen") { current() !== codeScreen }
        val register = current()

        register.click(R.id.gender_female_iv)
        assertEquals("Ms 5678", (register.view(R.id.name_tv) as TextView).text.toString())
        register.click(R.id.age_tv)
        val ageDialog = register.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        ageDialog.requireView().findViewById<TextView>(R.id.finish_btn).performClick()
        run()
        register.click(R.id.submit_btn)

        runUntil("the avatar screen") { current() !== register }
        assertTrue(current() is UploadAvatarFragment)
        val member = backend.state.memberWith("phone", "13712345678")!!
        assertEquals("Ms 5678", member.getString("nickname"))
        assertEquals(1, member.getInt("sex"))
        assertEquals(member.getString("member_id"), MemberManager.getUserId())
    }
}
