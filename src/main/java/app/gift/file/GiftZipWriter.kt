package app.gift.file

import app.gift.common.GiftConstants
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object GiftZipWriter {
    private val tag = "FileZipWriter"

    /**
     * Returns (true, "") when every entry is handled, otherwise false with a message; null input
     * fails before anything is read.
     */
    fun writeZipToFile(inputStream: InputStream?, folderPath: String?): Pair<Boolean, String> {
        GiftConstants.logger.info(
            tag,
            "writeZipToFile :: inputStream = $inputStream, folderName = $folderPath"
        )

        if (inputStream == null || folderPath == null) return false to "$tag:: inputStream or folderPath is null"

        val zipInput = ZipInputStream(inputStream)
        var zipEntry: ZipEntry?
        var ret = true
        var msg = ""

        try {
            // Any exception stops the remaining entries, and files already written stay in place.
            while (zipInput.nextEntry.also { zipEntry = it } != null) {
                var szName: String? = zipEntry!!.name
                var folderFile = File(folderPath)

                GiftConstants.logger.info(tag, "writeToFile :: folderPath = $folderPath, folder exists = ${folderFile.exists()}, szName = $szName")
                if (!folderFile.exists()) {
                    folderFile.mkdirs()
                }

                if (zipEntry!!.isDirectory) {
                    GiftConstants.logger.info(tag, "writeToFile :: zipEntry is directory!")
                    continue
                }

                // Only the first path segment is dropped, so "root/img/a.png" is written as
                // "img/a.png" under folderPath.
                if (szName != null && szName.contains("/")) {
                    szName = szName.substring(szName.indexOf("/") + 1)
                }
                val path = folderPath + File.separator + szName
                val file = File(path)
                // Entries whose resolved path leaves folderPath, such as "x/../../a", are skipped
                // rather than failing the whole archive.
                if (!isInsideFolder(folderFile, file)) {
                    GiftConstants.logger.error(tag, "writeToFile :: entry outside folder, skipped! szName = $szName")
                    continue
                }
                GiftConstants.logger.info(
                    tag,
                    "writeToFile :: path = $path, file exists = ${file.exists()}"
                )
                if (!file.exists()) {
                    file.createNewFile()
                }

                var outputStream: FileOutputStream? = null
                try {
                    outputStream = FileOutputStream(file)
                    val buffer = ByteArray(1024)

                    var len: Int

                    // Reads only the current entry, returning -1 at its end.
                    while (zipInput.read(buffer).also { len = it } != -1) {

                        outputStream.write(buffer, 0, len)
                        outputStream.flush()
                    }
                } finally {
                    // A failed close of one entry does not stop the extraction
                    try {
                        outputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            msg = "$tag:: ${e.message}"
            ret = false
        } finally {
            try {
                zipInput.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ret to msg
    }

    private fun isInsideFolder(folder: File, file: File): Boolean {
        val folderCanonical = folder.canonicalFile.path
        val fileCanonical = file.canonicalFile.path
        // The trailing separator stops "/data/gift2/a" from matching the folder "/data/gift".
        val prefix = if (folderCanonical.endsWith(File.separator)) folderCanonical else folderCanonical + File.separator
        return fileCanonical.startsWith(prefix)
    }
}
