package com.obdavex.business.gift

import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.NavigationManager
import backend.BackendTest
import backend.signIn
import backend.waitFor
import com.daltavia.core.navigation.container.NavHostActivity
import com.laifeiyu.R
import com.obdavex.business.gift.effect.view.GiftEffectLowPriceView
import com.obdavex.business.gift.sample.GiftSampleFragment
import com.obdavex.business.gift.view.panel.panel.GiftRoomPanel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The gift test screen: it opens the gift panel for a typed member, the panel shows the gifts on
 * offer and the coins, and a gift sent after the spend question costs its price and plays its
 * effect.
 */
@RunWith(RobolectricTestRunner::class)
class GiftSampleTest : BackendTest() {

    private lateinit var sample: GiftSampleFragment
    private var panel: GiftRoomPanel? = null
    private val gifts get() = panel?.view?.findViewById<android.view.View>(R.id.gift_sub_panel_classic)?.findViewById<RecyclerView>(R.id.gift_recycler_pager)

    /**
     * Opens the panel from the test screen for member 20202, as member 20201 with the coins given.
     */
    private fun openPanel(coins: Long) {
        signIn("20201")
        backend.state.assets.coins["20201"] = coins
        backend.state.addMember(JSONObject().put("member_id", "20202").put("id", "20202").put("nickname", "Eve"))
        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().visible().get()
        activity.setContentView(R.layout.activity_main)
        activity.setNavRoot(R.id.app_rooter_container)
        NavigationManager.setDefaultNavigator(activity.navigator)
        sample = GiftSampleFragment()
        NavigationManager.setEntryPoint(sample)
        waitFor { sample.view != null }

        sample.requireView().findViewById<EditText>(R.id.target_id).setText("20202")
        sample.requireView().findViewById<Button>(R.id.show_panel).performClick()
        waitFor {
            panel = sample.childFragmentManager.fragments.filterIsInstance<GiftRoomPanel>().firstOrNull()
            (gifts?.adapter?.itemCount ?: 0) > 0 && gifts?.findViewHolderForAdapterPosition(0) != null
        }
        waitFor { panel!!.requireView().findViewById<TextView>(R.id.gift_item_gift_amount).text == "$coins" }
    }

    @Test
    fun aGiftPickedInThePanelIsSentAndItsEffectPlays() {
        openPanel(100)

        // A page is two rows of four, filled column by column, so the first place holds the first
        // gift, Rose, 10 coins.
        gifts!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        waitFor { backend.state.assets.sentGifts.any { it.getString("member_id") == "20201" } }
        val sent = backend.state.assets.sentGifts.last { it.getString("member_id") == "20201" }
        assertEquals(1, sent.getInt("gift_id"))
        assertEquals("20202", sent.getString("target_id"))
        assertEquals(90L, backend.state.assets.coins["20201"])
        waitFor { panel!!.requireView().findViewById<TextView>(R.id.gift_item_gift_amount).text == "90" }
        val effects = sample.requireView().findViewById<FrameLayout>(R.id.gift_effect_container)
        waitFor { effects.contains { it is GiftEffectLowPriceView } }
    }

    @Test
    fun aGiftCostingMoreThanTheCoinsIsNotSentAndThePanelCloses() {
        openPanel(100)
        val sent = backend.state.assets.sentGifts.size

        // The third column's top place holds the third gift, Crown, 520 coins.
        gifts!!.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        waitFor { panel!!.isHidden }

        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(sent, backend.state.assets.sentGifts.size)
        assertEquals(100L, backend.state.assets.coins["20201"])
    }

    private fun android.view.View.contains(match: (android.view.View) -> Boolean): Boolean =
        match(this) || (this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).contains(match) })
}
