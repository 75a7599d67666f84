/*
 * Works on the shared ImageLoader instance for the Robolectric application, using the file
 * getCacheFile gives for a URL. The first test writes a 40×40 PNG there, loads it, deletes the
 * file and loads again, so the second load can only come from memory. The second test feeds
 * saveToFile a stream that fails after 100 bytes.
 */
package app.refresh.imagetype

import android.graphics.Bitmap
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.io.InputStream

/**
 * The configured UI images: a decoded image is kept in memory, and a download that breaks off
 * leaves no file behind.
 */
@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    private val loader = ImageLoader.getInstance(RuntimeEnvironment.getApplication())

    @Test
    fun anImageReadFromDiskIsServedFromMemoryNextTime() {
        val url = "https://cdn.example/ui/login-bg.png"
        val file = loader.getCacheFile(url)!!
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertNotNull(loader.loadBitmap(url))

        file.delete()

        assertNotNull(loader.loadBitmap(url))
    }

    @Test
    fun aDownloadThatBreaksOffLeavesNoPartFile() {
        val url = "https://cdn.example/ui/banner.png"
        // Returns the byte 7 for the first 100 reads and then throws, like a connection cut in the
        // middle of a download.
        val broken = object : InputStream() {
            private var sent = 0
            override fun read(): Int = if (sent++ < 100) 7 else throw IOException("connection reset")
        }

        // runCatching absorbs the IOException whether or not saveToFile rethrows it; only the
        // leftover file is checked.
        runCatching { loader.saveToFile(url, broken) }

        assertFalse(loader.getCacheFile(url)!!.exists())
    }
}
