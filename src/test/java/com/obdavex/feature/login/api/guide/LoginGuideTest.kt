/*
 * Tests the login guide, each starting from LoginScreens' logged-out launch with the privacy terms
 * already accepted, unless privacyNotYetAccepted runs before startGuide. They check which login
 * choices the guide shows, the phone and visitor entries, the privacy dialog before and after a
 * rotation, the consent line a served configuration asks for, and WeChat attempts that cannot
 * reach WeChat. The backend is shared across tests, so members added here are tracked in leading
 * and removed after each test.
 */
package com.obdavex.feature.login.api.guide

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.result.map.LoginManager
import app.login.result2.LoginResult
import app.login.status.LoginStatus
import com.laifeiyu.R
import com.obdavex.feature.login.LoginScreens
import com.obdavex.feature.login.captcha.input.PhoneInputFragment
import com.obdavex.feature.login.common.privacy.PrivacyHintDialog
import com.obdavex.recommend.recommend.adapter.HomeAdapter
import com.obdavex.visitor.VisitorFragment
import com.obdavex.visitor.VisitorHomeFragment
import common.privacy.PrivacyManager
import org.json.JSONObject
import org.junit.After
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

    /**
     * Ids of members added by a test; removeLeadingMembers deletes them from the shared backend
     * after each test, and does nothing when none were added.
     */
    private val leading = mutableListOf<String>()

    @After
    fun removeLeadingMembers() = leading.forEach { backend.state.members.remove(it) }

    @Test
    fun theVisitorEntryListsMembers() {
        // Ids that sort first: the visitor's first page holds them, whoever else the shared backend
        // has. They are removed after, so other lists start with their own.
        listOf("0000001" to "Cleo", "0000002" to "Dara").forEach { (id, name) ->
            backend.state.addMember(JSONObject().put("member_id", id).put("nickname", name).put("sex", 1).put("age", 24))
            leading.add(id)
        }

        // click runs the looper after the tap, so the visitor screen is current when it is read
        // below.
        startGuide().click(R.id.textVisitor)

        val visitor = current() as VisitorFragment
        val home = visitor.childFragmentManager.findFragmentById(R.id.visitorTabContainer) as VisitorHomeFragment
        val list = home.view(R.id.recycler_view) as RecyclerView
        // The members arrive asynchronously; waiting for at least two keeps take(2) from seeing a
        // shorter list.
        runUntil("the members") { (list.adapter as HomeAdapter).items.size >= 2 }
        assertEquals(listOf("Cleo", "Dara"), (list.adapter as HomeAdapter).items.take(2).map { it.nickname })
    }

    @Test
    fun thePrivacyTermsComeFirstUntilAccepted() {
        // Must come before startGuide: it clears the stored flag, so the guide opens with the
        // privacy dialog.
        privacyNotYetAccepted()

        val guide = startGuide()

        // single() fails if no dialog, or more than one, is showing.
        val dialog = guide.shownDialogs().single()
        assertTrue(dialog is PrivacyHintDialog)
        dialog.click(R.id.tv_agree)
        assertTrue(guide.shownDialogs().isEmpty())
        // Agreeing stores the flag, so later starts skip the dialog.
        assertTrue(PrivacyManager.isPrivacyDialogShown())
    }

    @Test
    fun thePrivacyTermsShownAcrossARotationCanStillBeAccepted() {
        privacyNotYetAccepted()
        startGuide()
        // Saves state, destroys the activity and rebuilds it; the guide from before is gone, so
        // restored fetches the one the system brought back.
        recreate()

        val guide = restored<LoginGuideFragment>()
        guide.shownDialogs().single().click(R.id.tv_agree)
        assertTrue(guide.shownDialogs().isEmpty())
    }

    @Test
    fun theAccountAgreementTheConfigurationAsksForIsNamed() {
        serveConfig(JSONObject().put("is_show_account_agreement", true))
        // The consent line is composed on a background thread.
        val line = startGuide().view(R.id.privacy_view) as TextView
        runUntil("the consent line") { line.text.isNotEmpty() }
        // With the flag set, the line names three agreements, where the default line checked
        // earlier is only required to contain the privacy policy.
        assertEquals("我已同意《用户服务协议》、《用户隐私政策》和《软件许可使用协议》", line.text.toString())
    }

    @Test
    fun aWechatLoginWhoseRequestCannotBeSentEndsAsAFailure() {
        startGuide()
        val codes = mutableListOf<Int>()
        // No WeChat in this host: the request is not sent.
        LoginManager.wxService.login { codes.add(it.code) }
        // The callback runs once, right away, with the DENY code.
        assertEquals(listOf(LoginStatus.DENY.code), codes)

        // A later result does not call the callback again: the list still holds one entry.
        LoginManager.wxService.notifyResult(LoginResult())
        assertEquals(listOf(LoginStatus.DENY.code), codes)
    }

    @Test
    fun aWechatLoginThatCannotReachWechatLeavesTheGuideUsable() {
        val guide = startGuide()
        guide.click(R.id.wx_login_btn)
        // The WeChat button first asks for the terms; agreeing starts the attempt, which fails in
        // this host.
        guide.shownDialogs().single().click(R.id.grant_btn)

        // After the failed attempt the loading view is hidden, so the guide can be used again.
        assertEquals(View.GONE, guide.view(R.id.loading_view).visibility)
    }

    @Test
    fun termsAgreedToInADialogShownAcrossARotationAreTicked() {
        // The terms dialog this tap shows is the one carried across the rotation.
        startGuide().click(R.id.wx_login_btn)
        recreate()

        val guide = restored<LoginGuideFragment>()
        guide.shownDialogs().single().click(R.id.grant_btn)
        // Agreeing in the restored dialog ticks the checkbox of the restored guide, not of the
        // destroyed one.
        assertTrue((guide.view(R.id.privacy_cb) as CheckBox).isChecked)
    }
}
