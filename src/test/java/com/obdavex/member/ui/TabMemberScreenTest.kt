/*
 * Starts the app signed in, switches the bottom bar to the "me" tab and walks an avatar change
 * through the screens the app starts for result: the album picker, then the crop screen.
 * Robolectric only records these starts, so each result is handed back by hand with receiveResult
 * on the activity that started it, in the order they were started. The picker's own request is
 * answered with a PNG written to its cache. The test ends with the new avatar stored on the
 * backend, drawn as a bitmap on the tab and equal in the member store.
 */
package com.obdavex.member.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import app.member.MemberManager
import app.navigation.NavigationManager
import backend.AppScreens
import backend.signIn
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.laifeiyu.R
import com.luck.picture.lib.PictureSelectorActivity
import com.obdavex.home.MainFragment
import com.obdavex.member.avatar.select.BottomSelectPhotoDialog
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The me tab as the app shows it after a signed-in start.
 */
@RunWith(RobolectricTestRunner::class)
class TabMemberScreenTest : AppScreens() {

    @Test
    fun aNewAvatarChosenOnTheMeTabShowsThere() {
        signIn("35003")
        startApp()
        val home = NavigationManager.getCurrentFragment() as MainFragment
        // The tab is found by its tag "me" and clicked, as a user would switch tabs.
        home.requireView().findViewById<UiKitBottomNavigationBar>(R.id.bottom_navigation_bar).findTabByTag("me")!!.performClick()
        runUntil("the me tab") { home.view?.findViewById<View>(R.id.siv_avatar)?.isShown == true }
        val me = home.childFragmentManager.findFragmentById(R.id.tab_content) as TabMemberFragment
        val avatar = me.requireView().findViewById<ImageView>(R.id.siv_avatar)
        val activity = home.requireActivity()
        // Storage permissions are granted up front, so the album path is not met by a permission
        // request.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

        // Tap the avatar, choose from the album: the gallery opens the system picker.
        avatar.performClick()
        runUntil("the photo dialog") { me.childFragmentManager.fragments.any { it is BottomSelectPhotoDialog && it.view != null } }
        me.childFragmentManager.fragments.filterIsInstance<BottomSelectPhotoDialog>().single().requireView()
            .findViewById<View>(R.id.choose_photo_btn).performClick()
        val gallery = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(PictureSelectorActivity::class.java, gallery.intent).setup().get()
        val photo = File(picker.cacheDir, "me.png")
        // A real 120 by 160 PNG, so the crop screen has an image file to read.
        photo.outputStream().use { Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the picker's own started request with the photo's file Uri, then hands the
        // picker's result back to the app.
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // The picked photo is cropped, then uploaded.
        val crop = shadowOf(activity).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        // Whatever result code and data the crop screen set are passed back unchanged.
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        runUntil("the avatar stored") { backend.state.avatars["35003"] != null }
        runUntil("the new avatar on the tab") { avatar.drawable is BitmapDrawable }
        // The member store's avatar must equal the one the backend now holds for 35003.
        assertEquals(backend.state.members.getValue("35003").getString("avatar"), MemberManager.memberStore.getMember().avatar)
    }
}
