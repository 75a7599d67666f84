package app.msg.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileNotFoundException

object ImageCompressor {

    /**
     * Writes the image at srcPath to destPath as a JPEG of the given quality (0..100) and returns
     * the new file.
     */
    fun compressImage(context: Context?, srcPath: String?, destPath: String, quality: Int): File {
        val bitmap = BitmapFactory.decodeFile(srcPath) ?: throw FileNotFoundException("no image at $srcPath")
        val dest = File(destPath)
        dest.parentFile?.mkdirs()
        dest.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        bitmap.recycle()
        return dest
    }
}
