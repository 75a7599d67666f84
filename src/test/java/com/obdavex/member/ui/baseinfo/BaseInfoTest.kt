package com.obdavex.member.ui.baseinfo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.navigation.NavigationManager
import app.router.Router
import backend.AppScreens
import backend.signIn
import com.contrarywind.view.WheelView
import com.daltavia.core.common.bean.member.Tag
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.laifeiyu.R
import com.luck.picture.lib.MediaSelectUtil
import com.luck.picture.lib.PictureSelectorActivity
import com.obdavex.home.MainFragment
import com.obdavex.member.common.view.ItemInfoView
import com.obdavex.member.ui.selfintroduce.MineLoveTestDeclarationFragment
import com.obdavex.member.ui.tags.InterestTypeAdapter
import com.obdavex.member.ui.wheelselect.MineWheelSelectFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/**
 * The me tab's basic info page (基本资料): what the member fills in is kept by the server and shown
 * again when the page loads the member; a chosen video is uploaded to object storage under a key
 * of its own.
 */
@RunWith(RobolectricTestRunner::class)
class BaseInfoTest : AppScreens() {

    private fun current() = NavigationManager.getCurrentFragment()!!

    private fun ItemInfoView.click() = getChildAt(0).performClick()

    /** Starts the app signed in as [id] and opens the basic info page from the me tab. */
    private fun openBaseInfo(id: String): BaseInfoFragment {
        signIn(id)
        startApp()
        val home = current() as MainFragment
        home.requireView().findViewById<UiKitBottomNavigationBar>(R.id.bottom_navigation_bar).findTabByTag("me")!!.performClick()
        runUntil("the me tab") { home.view?.findViewById<View>(R.id.item1_base_info)?.isShown == true }
        home.requireView().findViewById<ItemInfoView>(R.id.item1_base_info).click()
        runUntil("the basic info page") { current() is BaseInfoFragment }
        return current() as BaseInfoFragment
    }

    private fun row(page: BaseInfoFragment, id: Int) = page.requireView().findViewById<ItemInfoView>(id)

    /** Drags the wheel up by far more than its items, to its last item, as a finger does. */
    private fun WheelView.dragToLast() {
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to -5000f, MotionEvent.ACTION_UP to -5000f).forEach { (action, y) ->
            onTouchEvent(MotionEvent.obtain(now, now, action, 0f, y, 0))
        }
    }

    @Test
    fun aHometownAndAPurposeChosenShowAfterAReload() {
        var page = openBaseInfo("38001")

        row(page, R.id.item8_hometown).click()
        runUntil("the hometown wheels") { (current() as? MineWheelSelectFragment)?.view?.findViewById<WheelView>(R.id.wheel_two)?.adapter?.itemsCount ?: 0 > 0 }
        current().requireView().findViewById<WheelView>(R.id.wheel_one).dragToLast()
        current().requireView().findViewById<View>(R.id.tv_confirm).performClick()
        runUntil("back on the page") { current() === page }

        row(page, R.id.item10_purpose).click()
        runUntil("the purpose page") { current() is MineLoveTestDeclarationFragment }
        val declaration = current().requireView()
        declaration.findViewById<EditText>(R.id.et_declaration_content).setText("Hiking on weekends, then noodles")
        // the page's title and the length counter, each in its own view
        assertEquals("😊请写下最真诚的自我介绍获得最多的喜欢", declaration.findViewById<TextView>(R.id.tv_declaration_title).text.toString())
        assertEquals("32/50", declaration.findViewById<TextView>(R.id.tv_content_length).text.toString())
        current().requireView().findViewById<View>(R.id.tv_confirm).performClick()
        runUntil("back on the page") { current() === page }

        // Leave the page and open it again by its route (as a chat's profile link does): it shows
        // the member as the server gives it back.
        NavigationManager.popBackStack()
        run()
        Router.createRoute("/member/baseinfo").build()
        runUntil("the basic info page again") { current() is BaseInfoFragment && current() !== page }
        page = current() as BaseInfoFragment
        runUntil("the purpose row") { row(page, R.id.item10_purpose).getValue() == "Hiking on weekends, then noodles" }
        assertEquals("Chengdu", row(page, R.id.item8_hometown).getValue())
        val member = backend.state.members.getValue("38001")
        assertEquals("Sichuan", member.getJSONObject("hometown").getString("province"))
    }

    @Test
    fun aChosenVideoIsStoredUnderItsOwnNameAndBecomesTheMembersVideoInReview() {
        val page = openBaseInfo("38002")
        val activity = page.requireActivity()
        page.requireView().findViewById<View>(R.id.iv_upload_videos).performClick()

        // The gallery opens the system picker, where the member picks an 8 second clip.
        val gallery = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(PictureSelectorActivity::class.java, gallery.intent).setup().get()
        val clip = File(picker.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4")
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(clip)))
        // What the device's media decoder reads from the clip: its length and first frame.
        val picked = MediaSelectUtil.decodeSelectResult(shadowOf(picker).resultIntent).single()
        ShadowMediaMetadataRetriever.addMetadata(picked, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000")
        ShadowMediaMetadataRetriever.addFrame(picked, 0, Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888))
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)

        val video = { backend.state.members.getValue("38002").optJSONObject("upload_video") }
        runUntil("the video registered") { video() != null }
        assertEquals(3, video()!!.getInt("status"))
        val key = video()!!.getString("url").substringAfter(System.getProperty("app.oss.endpoint")!! + "/")
        val folder = "uploads/upload_video/origin/38002/"
        assertTrue(key, key.removePrefix(folder).matches(Regex("[0-9]+\\.mp4")))
        assertArrayEquals(clip.readBytes(), backend.state.ossObjects[key])
        runUntil("the video in review") { page.requireView().findViewById<TextView>(R.id.tv_upload_videos_again).text == "审核中" }
    }

    @Test
    fun aVideoWhoseUploadFailsIsShownFailed() {
        val page = openBaseInfo("38003")

        // The chosen clip is gone by the time it is uploaded.
        page.mViewModel!!.uploadVideo(page.context, File(page.requireContext().cacheDir, "gone.mp4").path)
        runUntil("the failed upload") { page.requireView().findViewById<TextView>(R.id.tv_upload_videos_again).text == "上传失败" }
    }

    @Test
    fun anInterestTypeShownInTheRecycledHolderOfTheChosenOneCanBeChosen() {
        val context = RuntimeEnvironment.getApplication()
        val types = List(3) { Tag() }
        val chosen = ArrayList<Int>()
        val adapter = InterestTypeAdapter(context, types) { chosen.add(it) }
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        holder.binding.interestTypeItemBase.performClick()

        // Scrolled on, the list shows the third type in the same holder; the member taps it.
        adapter.onBindViewHolder(holder, 2)
        holder.binding.interestTypeItemBase.performClick()

        assertEquals(listOf(0, 2), chosen)
        assertEquals(listOf(false, false, true), types.map { it.isChecked })
    }
}
