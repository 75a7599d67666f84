/*
 * Drives the phone-number login on Robolectric, from the guide screen through the number page, the
 * terms dialog and the code screen, on to register or home, against the backend that LoginScreens
 * provides. Each test starts from startGuide and reads the screen in front through current().
 * After recreate() it reads the screen through restored<T>(). It waits with run or runUntil for
 * work the app finishes later. Correct codes are read from backend.state.captchas for the phone
 * that asked. The last test also sends messages as a second member straight to the backend and
 * collects the app's HTTP statuses through an inspector on ApiClient.chain.
 */
package com.obdavex.feature.login.captcha

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.chatroom.im.ImManager
import app.network.api.ApiClient
import app.net.pipeline.inspector.NetworkInspector
import app.router.Router
import app.util.android.CryptoUtil
import com.garsavo.database.AppDatabase
import com.laifeiyu.R
import com.obdavex.feature.login.LoginScreens
import com.obdavex.feature.login.captcha.input.PhoneInputFragment
import com.obdavex.feature.login.captcha.verify.CaptchaVerifyFragment
import com.obdavex.feature.login.register.register.RegisterFragment
import com.obdavex.home.MainFragment
import com.quabevex.conversation.ConversationFragment
import okhttp3.HttpUrl
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertEquals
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

        // Eleven digits alone do not enable next: this number starts with 12 and the button stays
        // off, while the 13-prefixed number below turns it on.
        number.setText("12345678901")
        // Lets the field's watcher run before the button state is read.
        run()
        assertFalse(input.view(R.id.go_next_btn).isEnabled)

        number.setText("13812345678")
        run()
        assertTrue(input.view(R.id.go_next_btn).isEnabled)
    }

    @Test
    fun aSpaceTypedAfterTheDigitsIsLeftOutAndTheCursorStaysAtTheEnd() {
        startGuide().click(R.id.phone_login_btn)
        val number = current().view(R.id.daltavia_phone_number) as EditText
        number.setText("1381")

        // Appending a space to "1381" leaves "138 1": the field groups the digits itself, so the
        // typed space is not kept as a second space, and the cursor ends at 5, the new length.
        number.text.append(" ")
        assertEquals("138 1", number.text.toString())
        assertEquals(5, number.selectionStart)
    }

    @Test
    fun termsLeftWithBackAreAskedAgainOnTheNextTap() {
        val input = termsAskedFor("13812345678")
        // Back closes the terms dialog without agreeing, so the number page still has no consent
        // and the next tap must ask again.
        input.shownDialogs().single().dialog!!.onBackPressed()
        run()
        assertEquals(0, input.shownDialogs().size)

        input.click(R.id.go_next_btn)
        assertEquals(1, input.shownDialogs().size)
    }

    @Test
    fun theAccountAgreementTheConfigurationAsksForIsNamed() {
        // The served configuration turns on the account agreement, which adds a third named
        // agreement to the consent line.
        serveConfig(JSONObject().put("is_show_account_agreement", true))

        startGuide().click(R.id.phone_login_btn)
        // The consent line is composed on a background thread.
        val line = current().view(R.id.privacy_view) as TextView
        runUntil("the consent line") { line.text.isNotEmpty() }
        assertEquals("我已同意《用户服务协议》、《用户隐私政策》和《软件许可使用协议》", line.text.toString())
    }

    @Test
    fun aWrongCodeKeepsTheUserOnTheCodeScreenAndTheSentOneSignsIn() {
        val screen = requestCode("13912345678")
        assertTrue(screen is CaptchaVerifyFragment)
        // The code the backend sent to this phone; getValue throws if no code was requested, which
        // fails the test early.
        val sent = backend.state.captchas.getValue("13912345678")

        // Picks a code that surely differs from the sent one: if "0000" was sent, "1111" is typed,
        // otherwise "0000".
        enterCode(screen, if (sent == "0000") "1111" else "0000")
        // Runs the app for 1.5 s of wall-clock time, long enough for the wrong code's answer to
        // arrive; the screen must still be the same instance afterwards.
        val end = System.currentTimeMillis() + 1500
        runUntil("the answer to the wrong code") { System.currentTimeMillis() > end }
        assertSame(screen, current())

        // The wrong digits stay until deleted, one a press.
        val field = screen.view(R.id.et_code) as EditText
        // Four delete presses clear the four wrong digits, so the right code is typed into an
        // empty field.
        repeat(4) { field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) }
        enterCode(screen, sent)
        // A number with no member yet goes on to register.
        runUntil("the register screen") { current() !== screen }
        assertTrue(current() is RegisterFragment)
    }

    @Test
    fun termsAgreedToInADialogShownAcrossARotationGoOnToTheCodeScreen() {
        termsAskedFor("13912345672")
        // Recreates the activity while the terms dialog is up; the restored number page must bring
        // the dialog back with it.
        recreate()

        // Agreeing in the restored dialog must still carry on to the code request.
        restored<PhoneInputFragment>().shownDialogs().single().click(R.id.grant_btn)
        runUntil("the code screen") { current() is CaptchaVerifyFragment }
    }

    @Test
    fun theCodeEnteredAfterARotationStillLeadsOnToRegister() {
        // Asks for the code, then rotates; the restored code screen has to keep the phone it is
        // verifying.
        requestCode("13912345670")
        recreate()

        enterCode(restored<CaptchaVerifyFragment>(), backend.state.captchas.getValue("13912345670"))
        runUntil("the register screen") { current() is RegisterFragment }
    }

    @Test
    fun aMemberSignedInByCodeIsOnTheNetworkAndImAndReadsANewMessageInTheOpenChat() {
        AppDatabase.destroy()
        // addMember returns the member's token, which send uses as the Authorization header to act
        // as Ada from outside the app.
        val adaToken = backend.state.addMember(JSONObject().put("member_id", "36001").put("nickname", "Ada"))
        backend.state.addMember(JSONObject().put("member_id", "36002").put("nickname", "Bo").put("phone", "13612345678"))
        // Ada writes before Bo signs in, so the app has to fetch this message and conversation
        // after login; the returned conversation id opens the chat below.
        val conversation = send(adaToken, "36002", "Hello Bo")

        val screen = requestCode("13612345678")
        enterCode(screen, backend.state.captchas.getValue("13612345678"))
        runUntil("home") { current() is MainFragment }
        // The inspector is added only once home is reached, so the 401 check at the end covers the
        // calls made after login.
        val statuses = statusesSeen()
        assertTrue(ImManager.isLoggedIn(true))

        // Opens the chat by route, with the conversation id from the first send and the sync flag
        // on.
        Router.navigateWithParams("/msg/conversation_detail", "conversation_id" to conversation, "conversation_sync" to true)
        runUntil("the chat") { current() is ConversationFragment }
        // A second message sent while the chat is open; it has to show up without the user doing
        // anything.
        send(adaToken, "36002", "Are you there?")
        // texts() collects every TextView's text in the current screen's view tree, so the message
        // is found wherever it sits in the layout.
        runUntil("the new message in the chat") { "Are you there?" in current().requireView().texts() }
        // Any 401 among the calls after login would mean the app used a token the backend
        // rejected.
        assertEquals(emptyList<Int>(), statuses.filter { it == 401 })
    }

    /** The HTTP statuses of the app's calls answered from now on (added while the test reads them). */
    /** The phone page with [phone] typed and next tapped before the terms were agreed to. */
    private fun termsAskedFor(phone: String): Fragment {
        // Types the phone and taps next without ever touching the consent control, which opens the
        // terms dialog; the number page is returned so callers can reach that dialog.
        startGuide().click(R.id.phone_login_btn)
        val input = current()
        (input.view(R.id.daltavia_phone_number) as EditText).setText(phone)
        // Lets the typed number enable the next button before it is tapped.
        run()
        input.click(R.id.go_next_btn)
        return input
    }

    /**
     * The list is copy-on-write because the inspector adds statuses from the app's network calls
     * while the test may be reading it. Only responses are recorded; onFailure adds nothing, so a
     * call that never got an answer leaves no status.
     */
    private fun statusesSeen(): MutableList<Int> = java.util.concurrent.CopyOnWriteArrayList<Int>().also { seen ->
        ApiClient.chain.addInspector(object : NetworkInspector {
            override fun onResponse(uid: String, url: HttpUrl, status: Int, message: String?, code: Int, error: String?, data: JSONObject?) { seen.add(status) }
            override fun onFailure(uid: String, url: HttpUrl, t: Throwable) {}
        })
    }

    /** A text message sent by another member's app; returns the conversation's id. */
    private fun send(token: String, to: String, text: String): String {
        // A form body in the shape the send endpoint reads: target, message type "TextDef" and the
        // text encrypted in MEMBER mode; the !! fails the test if encryption returns null.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("target_id", to).addFormDataPart("meta_type", "TextDef")
            .addFormDataPart("meta[content]", CryptoUtil.encrypt(text, CryptoUtil.CryptoMode.MEMBER)!!).build()
        // Posts straight to the backend under the sender's token, as another member's app would.
        val request = Request.Builder().url(backend.baseUrl + "msg/v1/messages/send").header("Authorization", token).post(body).build()
        // Runs on a fresh OkHttpClient rather than the app's ApiClient. use closes the response,
        // and the conversation id is read from its data object.
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getJSONObject("data").getString("conversation_id") }
    }

    /**
     * Walks the view tree depth-first in child order. Each TextView, EditText included, yields its
     * text, each ViewGroup yields its children's texts, and any other view yields none.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
