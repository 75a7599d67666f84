package com.obdavex.member.avatar.upload

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.im.handler.ActionRouter
import app.navigation.NavigationManager
import backend.AppScreens
import backend.signIn
import com.laifeiyu.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The avatar page, as a chat message's UploadAvatar action opens it: a system avatar chosen and
 * submitted becomes the member's avatar.
 */
@RunWith(RobolectricTestRunner::class)
class UploadAvatarTest : AppScreens() {

    @Test
    fun theUploadAvatarActionOpensTheAvatarPageWhichUploadsTheChosenAvatar() {
        signIn("44001")
        startApp()

        ActionRouter.handleAction("UploadAvatar")
        run()
        val page = NavigationManager.getCurrentFragment() as UploadAvatarFragment
        val avatars = page.requireView().findViewById<RecyclerView>(R.id.avatar_rv)
        runUntil("the system avatars") { avatars.findViewHolderForAdapterPosition(0) != null }

        avatars.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.avatar_iv).performClick()
        page.requireView().findViewById<View>(R.id.submit_btn).performClick()
        runUntil("the upload") { backend.state.members["44001"]!!.optString("avatar").isNotEmpty() }
        runUntil("the page closed") { NavigationManager.getCurrentFragment() !== page }
        // Toasts go through the app's toast queue, one after another on the main thread.
        val toasts = { shadowOf(RuntimeEnvironment.getApplication()).shownToasts }
        runUntil("the upload toast") { toasts().any { (it.view as? TextView)?.text == "上传成功" } }
    }
}
