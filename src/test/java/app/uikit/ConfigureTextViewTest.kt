package app.uikit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.refresh.imagetype.UiConfigureManager
import com.daltavia.core.uikit.view.configure_ui.view.ConfigureTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.kv.KvStore

/**
 * A text the UI configuration styles: the stored configuration the start reads gives its colors,
 * and the colors set by the view's own code afterwards don't replace them.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigureTextViewTest {

    @Test
    fun aConfiguredWhiteTextAndOpaqueBackgroundAreShownAndKept() {
        val app = RuntimeEnvironment.getApplication()
        KvStore.getPrimaryStore().putString("ui_configure_json", """[{"texts":[{"key":"title","color":"#FFFFFF","bgcolor":"#FF0000"}]}]""")
        UiConfigureManager.getInstance().initConfigures(app)
        val view = ConfigureTextView(app)

        view.configure("title")
        assertEquals(Color.WHITE, view.currentTextColor)

        view.setTextColor(Color.BLACK)
        view.setBackgroundColor(Color.BLACK)
        assertEquals(Color.WHITE, view.currentTextColor)
        assertEquals(Color.RED, (view.background as ColorDrawable).color)
    }
}
