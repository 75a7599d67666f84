/*
 * Takes a new phone number through the code screen to the register form, fills the form in and
 * checks what it creates, both on the backend and in the app's own member state. It covers the
 * form's dialogs across activity recreation and the avatar step that follows register.
 * registerScreen reaches the form, and register also fills it as a woman and submits it; both take
 * a phone no member has yet, and the code is read from backend.state.captchas. Outside activities
 * such as the photo selector and the crop screen are built by hand from the intents the app
 * started, and their results are fed back to the app's activity.
 */
package com.obdavex.feature.login.register

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.member.MemberManager
import com.laifeiyu.R
import com.luck.picture.lib.PictureSelectorActivity
import com.obdavex.feature.login.LoginScreens
import com.obdavex.feature.login.register.avatar.UploadAvatarFragment
import com.obdavex.feature.login.register.register.RegisterFragment
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RegisterTest : LoginScreens() {

    /** From the code screen of a new number to the register form. */
    private fun registerScreen(phone: String): Fragment {
        // Requests a code for the number and types the one the backend stored for it.
        val codeScreen = requestCode(phone)
        enterCode(codeScreen, backend.state.captchas.getValue(phone))
        // Waits for any screen change, not for a given type; callers check what came up.
        runUntil("the register screen") { current() !== codeScreen }
        return current()
    }

    /** From the code screen of a new number through the register form, as a woman; returns the screen after it. */
    private fun register(phone: String): Fragment {
        val register = registerScreen(phone)

        // Choosing female fills in a default nickname from the last four digits: "13712345678"
        // gives "Ms 5678".
        register.click(R.id.gender_female_iv)
        assertEquals("Ms ${phone.takeLast(4)}", (register.view(R.id.name_tv) as TextView).text.toString())
        register.click(R.id.age_tv)
        // The age picker is taken as the newest dialog fragment among the form's children; its
        // finish button accepts the preset age.
        val ageDialog = register.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        ageDialog.requireView().findViewById<TextView>(R.id.finish_btn).performClick()
        // Lets the chosen age reach the form before submitting.
        run()
        register.click(R.id.submit_btn)

        // Any new screen ends the wait; the tests decide whether it is the avatar screen.
        runUntil("the avatar screen") { current() !== register }
        return current()
    }

    @Test
    fun aNewNumberRegistersAMemberThenIsAskedForAnAvatar() {
        assertTrue(register("13712345678") is UploadAvatarFragment)
        // The member the backend created for the phone; the !! fails the test if none was made.
        val member = backend.state.memberWith("phone", "13712345678")!!
        assertEquals("Ms 5678", member.getString("nickname"))
        // The female choice is sent as sex 1.
        assertEquals(1, member.getInt("sex"))
        // The app is left signed in as the newly created member.
        assertEquals(member.getString("member_id"), MemberManager.getUserId())
    }

    @Test
    fun theDialogsShownAcrossARotationStillFillTheForm() {
        // Opens the nickname dialog, then recreates the activity while it is showing.
        registerScreen("13712345671").click(R.id.name_tv)
        recreate()

        val register = restored<RegisterFragment>()
        val nickname = register.shownDialogs().single()
        // Typing into the restored dialog and finishing must update the restored form, not the
        // instance from before the rotation.
        nickname.dialog!!.findViewById<EditText>(R.id.name_etv).setText("Kim")
        nickname.click(R.id.finish_btn)
        assertEquals("Kim", (register.view(R.id.name_tv) as TextView).text.toString())

        // The age dialog goes through the same rotation; finishing it with the preset value gives
        // "23".
        register.click(R.id.age_tv)
        recreate()
        val again = restored<RegisterFragment>()
        again.shownDialogs().single().click(R.id.finish_btn)
        assertEquals("23", (again.view(R.id.age_tv) as TextView).text.toString())
    }

    @Test
    fun theAvatarChosenFromTheGalleryAfterRegisterIsStored() {
        val avatarScreen = register("13712345670")
        val app = RuntimeEnvironment.getApplication()
        // Storage permissions are granted up front so the gallery opens without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The shadow of the app's activity records the activities it starts for a result and can
        // hand results back to it.
        val main = shadowOf(avatarScreen.requireActivity())

        // The gallery: the photo picked in the system picker comes back through the selector.
        avatarScreen.click(R.id.submit_gallary)
        // The gallery tap starts the photo selector for a result; its intent is used to build that
        // selector by hand.
        val gallery = main.nextStartedActivityForResult.intent
        assertEquals(PictureSelectorActivity::class.java.name, gallery.component?.className)
        val picker = Robolectric.buildActivity(PictureSelectorActivity::class.java, gallery).setup().get()
        val photo = File(app.cacheDir, "me.png")
        // Writes a real 90 by 110 PNG so the selector and the cropper have a readable image file.
        photo.outputStream().use { Bitmap.createBitmap(90, 110, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the selector's own pending system-picker request with the photo's file Uri.
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Hands the selector's result back to the app's activity as the answer to the gallery
        // request.
        main.receiveResult(gallery, Activity.RESULT_OK, shadowOf(picker).resultIntent)

        // The crop screen, then the upload.
        val crop = main.nextStartedActivityForResult.intent
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
        // Whatever result code and intent the cropper set are passed back unchanged.
        main.receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        val memberId = MemberManager.getUserId()!!
        // The upload is done once the backend holds an avatar for the signed-in member.
        runUntil("the stored avatar") { backend.state.avatars.containsKey(memberId) }
        // The stored avatar URL points at the backend's avatar path for this member.
        assertTrue(backend.state.members.getValue(memberId).getString("avatar").startsWith(backend.baseUrl + "members/v1/avatar/$memberId/"))
    }
}
