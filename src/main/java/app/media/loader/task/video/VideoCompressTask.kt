/*
 * Compresses an existing image file with the Compressor library, bounded by maxWidth and maxHeight
 * at the set quality and format, and returns the new file's absolute path. Set input, and
 * optionally the size, quality, format and outputDir fields, before calling compress. A missing
 * input, an IOException or a missing result file is logged and yields null instead of throwing.
 */
package app.media.loader.task.video

import android.content.Context
import android.graphics.Bitmap
import app.media.loader.LogHolder
import app.media.loader.task.CompressTask
import id.zelory.compressor.Compressor
import java.io.File
import java.io.IOException

class VideoCompressTask(context: Context) : CompressTask(context) {

    val TAG: String = VideoCompressTask::class.java.simpleName

    var input: String? = null
    var output: String? = null
    var outputDir: String? = null

    /**
     * These are upper bounds in pixels handed to Compressor. The quality value is passed to the
     * encoder unchanged.
     */
    var maxWidth: Int = 600
    var maxHeight: Int = 800
    /**
     * Matched without regard to case: jpg and jpeg map to JPEG, png to PNG and webp to WEBP, and
     * any other value falls back to JPEG.
     */
    var format: String = "jpeg"
    var quality: Int = 80

    override fun compress(progress: ((Float) -> Unit)?): String? {
        if (input.isNullOrBlank()) {
            LogHolder.logger.error(TAG, "compress :: error, input is null : input = $input")
            return null
        }
        // The non-null assertion cannot fail here, because a null input already returned above.
        val from = File(input!!)

        if (!from.exists()) {
            LogHolder.logger.error(TAG, "compress :: error, input file not exist : input = $input")
            return null
        }

        val compressor = Compressor(context)
            .setMaxWidth(maxWidth)
            .setMaxHeight(maxHeight)
            .setQuality(quality)
            .setCompressFormat(
                when (format.lowercase()) {
                    "jpg" -> Bitmap.CompressFormat.JPEG
                    "jpeg" -> Bitmap.CompressFormat.JPEG
                    "png" -> Bitmap.CompressFormat.PNG
                    "webp" -> Bitmap.CompressFormat.WEBP
                    else -> Bitmap.CompressFormat.JPEG
                }
            )
            .setDestinationDirectoryPath(outputDir)

        // Only IOException is caught and turned into null; other exceptions from Compressor
        // propagate to the caller.
        val compressTo = try {
            compressor.compressToFile(from)
        } catch (e: IOException) {
            LogHolder.logger.error(TAG, "compress :: compress failed : input = $input, error = ${e.message}")
            return null
        }
        // Checks that the file really exists on disk, not only that a File object came back.
        if (compressTo == null || !compressTo.exists()) {
            LogHolder.logger.error(
                TAG, "compress :: compress failed, output file is not exist : output = ${compressTo?.absolutePath}"
            )
            return null
        }

        // Returns the absolute path of the file Compressor reported.
        return compressTo.absolutePath

    }

    override fun toString(): String {
        return "VideoCompressTask(input=$input, output=$output, outputDir=$outputDir, maxWidth=$maxWidth, maxHeight=$maxHeight, format=$format, quality=$quality)"
    }


}
