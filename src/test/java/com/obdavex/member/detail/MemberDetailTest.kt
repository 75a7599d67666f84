package com.obdavex.member.detail

import android.view.View
import app.navigation.NavigationManager
import app.router.Router
import backend.AppScreens
import backend.signIn
import com.cydanix.feature.report.ReportCenterFragment
import com.laifeiyu.R
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Another member's page opened from the started app ("/member/detail"): its "more" menu and its
 * poke button.
 */
@RunWith(RobolectricTestRunner::class)
class MemberDetailTest : AppScreens() {

    /** Starts the app signed in as Eve and opens the page of [memberId], a member named Dee. */
    private fun openProfile(me: String, memberId: String): MemberDetailFragment {
        backend.state.addMember(JSONObject().put("member_id", memberId).put("nickname", "Dee").put("sex", 0))
        signIn(me, "Eve")
        startApp()
        Router.navigate("/member/detail", "member_id" to memberId)
        runUntil("the profile with its relation") {
            (NavigationManager.getCurrentFragment() as? MemberDetailFragment)?.mViewModel?.relationLiveData?.value != null
        }
        return NavigationManager.getCurrentFragment() as MemberDetailFragment
    }

    @Test
    fun reportAndBlockOpenFromTheMoreMenu() {
        val profile = openProfile("0037101", "0037102")

        profile.mBinding!!.ivMenu.performClick()
        run()
        tapText("举报")
        runUntil("the report center") { NavigationManager.getCurrentFragment() is ReportCenterFragment }
        NavigationManager.popBackStack()
        run()

        profile.mBinding!!.ivMenu.performClick()
        run()
        tapText("拉黑")
        runUntil("Dee blocked") { backend.state.profiles.blocks("0037101", "0037102") }
    }

    @Test
    fun theFirstPokeIsSentFromTheTipDialog() {
        val profile = openProfile("0037201", "0037202")

        profile.mBinding!!.btnChatup.performClick()
        run()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layoutSayHello).performClick()

        runUntil("the poke") { backend.state.profiles.greeted["0037201"]?.contains("0037202") == true }
    }
}
