/*
 * Checks how UiKitTextDialog reports a click to its callback and whether it then closes, on a
 * plain Robolectric activity. Each test opens a fresh dialog whose callback appends one word per
 * button to clicks, so the list shows both which callback ran and how often. Texts and button
 * visibility are set after show through chained setters.
 */
package com.daltavia.core.uikit.component

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.laifeiyu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UiKitTextDialogTest {

    /**
     * JUnit makes a new instance per test, so the list starts empty in each test.
     */
    private val clicks = mutableListOf<String>()

    private fun open(): UiKitTextDialog {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = UiKitTextDialog(activity, object : UiKitTextDialogCallback {
            override fun onSubNegativeClick(dialog: UiKitTextDialog) { clicks += "subNegative" }
            override fun onNegativeClick(dialog: UiKitTextDialog) { clicks += "negative" }
            override fun onPositiveClick(dialog: UiKitTextDialog) { clicks += "positive" }
        })
        dialog.show()
        return dialog
    }

    @Test
    fun theChosenButtonIsReportedAndTheDialogCloses() {
        val dialog = open()
        dialog.setTitleText("Leave the room?").setContentText("The call ends.").setPositiveMainText("Leave")

        assertEquals("Leave the room?", dialog.findViewById<TextView>(R.id.titleText).text.toString())
        dialog.findViewById<View>(R.id.positiveBtn).performClick()
        // Idling runs whatever the click posted to the main looper before the callback list and
        // isShowing are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("positive"), clicks)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theSingleButtonReplacesTheRowAndCountsAsPositive() {
        val dialog = open()
        dialog.setSingleButtonVisibility(View.VISIBLE).setSingleButtonText("OK")

        // With the single button made visible, the two-button row is gone, and btn_commit reports
        // through onPositiveClick.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnLayout).visibility)
        dialog.findViewById<View>(R.id.btn_commit).performClick()

        assertEquals(listOf("positive"), clicks)
    }

    @Test
    fun closingReportsNoChoice() {
        val dialog = open()

        dialog.findViewById<View>(R.id.closeBtn).performClick()

        // The close button reaches none of the three callbacks, yet the dialog still closes.
        assertEquals(emptyList<String>(), clicks)
        assertFalse(dialog.isShowing)
    }
}
