/*
 * Drives WithdrawPresenterImpl against the test backend with member 20102 holding 1050 in cash.
 * The view stub only records flags: loading while showLoading/hideLoading bracket a request, and
 * finished once finish is called. Each test instance builds its own presenter, and waitFor polls
 * the flags the presenter's callbacks set.
 */
package app.pay

import android.widget.TextView
import app.pay.wallet.api.WalletServiceImpl
import app.pay.withdraw.presenter.WithdrawPresenterImpl
import app.pay.withdraw.presenter.WithdrawView
import backend.BackendTest
import backend.signIn
import backend.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Cashing out earnings as the cash-out screen runs it: the Alipay account is bound, then the cash
 * request is made.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest : BackendTest() {

    /**
     * Set by finish, which the first test takes as the cash-out having gone through.
     */
    private var finished = false
    private var loading = false
    private val presenter = WithdrawPresenterImpl(object : WithdrawView {
        override fun showLoading() { loading = true }
        override fun hideLoading() { loading = false }
        override fun finish() { finished = true }
    }, WalletServiceImpl())

    @Before
    fun setUp() {
        signIn("20102")
        backend.state.assets.cash["20102"] = 1050L
    }

    @Test
    fun anEditedAccountIsBoundBeforeTheMoneyIsCashedOut() {
        // The account is padded with spaces; the test expects the bound account to be trimmed and
        // the cash to drop from 1050 to 50.
        presenter.convert(" ada@example.com ", "1000")
        waitFor { finished }

        assertEquals("ada@example.com", backend.state.assets.alipayAccounts["20102"])
        assertEquals(50L, backend.state.assets.cash["20102"])
        assertEquals(1000L, backend.state.assets.cashRequests.last().getLong("money"))
    }

    @Test
    fun cashingOutMoreThanWasEarnedShowsTheServersReason() {
        backend.state.assets.alipayAccounts["20102"] = "ada@example.com"
        presenter.convert("ada@example.com", "5000")
        // Waits for both the toast and the end of loading, so the state is checked only after the
        // request is over.
        waitFor { ShadowToast.getLatestToast() != null && !loading }

        assertEquals("not enough to cash out", (ShadowToast.getLatestToast().view as TextView).text.toString())
        assertFalse(finished)
        // The refused request leaves the balance at 1050.
        assertEquals(1050L, backend.state.assets.cash["20102"])
    }
}
