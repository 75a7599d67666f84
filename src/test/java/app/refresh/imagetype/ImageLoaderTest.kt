package app.refresh.imagetype

import android.graphics.Bitmap
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The configured UI images: a decoded image is kept in memory.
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
}
