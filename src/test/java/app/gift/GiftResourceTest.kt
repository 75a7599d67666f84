/*
 * Checks that zipped gift effect resources are unpacked into an svga_res folder under the app's
 * files dir, and that they then decide which effect a gift gets. It also checks that the effect
 * view plays a file with no extension. The first test builds a zip in memory with zip and writes
 * it through GiftZipWriter. It then asks the resource service and GiftEffectHelper about gifts
 * built by send. The second test starts playback and pumps the main looper until the ready
 * callback fires or five seconds pass.
 */
package app.gift

import android.os.Looper
import app.gift.effect.GiftEffectHelper
import app.gift.file.GiftZipWriter
import app.network.init.HttpInitializer
import com.daltavia.core.common.bean.gift.Gift
import com.daltavia.core.common.bean.gift.GiftSend
import com.daltavia.core.uikit.view.effect.EffectView
import com.daltavia.core.uikit.view.effect.IEffectView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A gift's effect resources as the downloader stores them: the zip is unpacked into svga_res, and
 * a gift whose svga is there plays it, while one without resources gets the plain effect of its
 * price.
 */
@RunWith(RobolectricTestRunner::class)
class GiftResourceTest {

    /**
     * Builds an in-memory zip in which each entry's name doubles as its content, so
     * gift_7/gift_id_7.svga holds those same bytes; nothing is written to disk here.
     */
    private fun zip(vararg entries: String): ByteArrayInputStream {
        val bytes = ByteArrayOutputStream()
        // use closes the ZipOutputStream, which writes the archive's central directory; reading
        // the bytes before the close would give an incomplete zip.
        ZipOutputStream(bytes).use { out ->
            entries.forEach { out.putNextEntry(ZipEntry(it)); out.write(it.toByteArray()); out.closeEntry() }
        }
        return ByteArrayInputStream(bytes.toByteArray())
    }

    /**
     * Only the gift's id and price are set, and the effect checks below depend on nothing else.
     */
    private fun send(id: Int, price: Int) = GiftSend().apply { gift = Gift().also { it.id = id; it.price = price } }

    @Test
    fun anUnpackedSvgaIsPlayedAndAGiftWithoutResourcesFallsBackByPrice() {
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "svga_res")

        // The second entry's path climbs out of its folder. The first entry lands directly in
        // svga_res without its gift_7 prefix, as the next checks show.
        val (ok, _) = GiftZipWriter.writeZipToFile(zip("gift_7/gift_id_7.svga", "gift_7/../../evil.svga"), folder.path)

        assertTrue(ok)
        assertTrue(File(folder, "gift_id_7.svga").exists())
        // This is exactly where the climbing entry would resolve, because svga_res/gift_7/../../
        // is the parent of svga_res.
        assertFalse(File(folder.parentFile, "evil.svga").exists())
        // Readiness is asked for by the gift id as a string.
        assertTrue(HttpInitializer.giftResService().isResReady("7"))
        val svga = GiftEffectHelper.prepareEffect(send(7, 100))!!
        assertEquals(GiftSend.EffectType.SVGA, svga.type)
        assertEquals(File(folder, "gift_id_7.svga").path, svga.effect?.svgaEffectAbsPath)
        // Gifts 8 and 9 have no unpacked files, so the choice falls to price: 100 gives LowPrice
        // and 5200 gives HighPrice.
        assertEquals(GiftSend.EffectType.LowPrice, GiftEffectHelper.prepareEffect(send(8, 100))!!.type)
        assertEquals(GiftSend.EffectType.HighPrice, GiftEffectHelper.prepareEffect(send(9, 5200))!!.type)
    }

    @Test
    fun anEffectFileNamedWithoutAnExtensionIsPlayed() {
        val app = RuntimeEnvironment.getApplication()
        // The file has no extension and holds only the text svga; the test checks only that ready
        // fires.
        val file = File(app.filesDir, "gift_id_7").apply { writeText("svga") }
        var ready = false

        EffectView(app).showEffectWithFile(file, null, null, null, null, false, object : IEffectView.EffectCallback {
            override fun onEffectReady(view: IEffectView) { ready = true }
            override fun onEffectEnd() {}
        })

        // The file is parsed on the player's own thread, which hands the result to the main one.
        val end = System.currentTimeMillis() + 5_000
        // Sleeping gives the player's thread time to parse, and idling the main looper runs what
        // it posted back; the loop stops at ready or after 5000 ms.
        while (!ready && System.currentTimeMillis() < end) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(ready)
    }
}
