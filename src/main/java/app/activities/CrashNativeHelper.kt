package app.activities

import java.io.File

/**
 * Where the crash collectors keep their records, made ready before they start.
 */
object CrashNativeHelper {

    private var tombstoneDir = ""

    /** Finds a field block in the text of a crash record. */
    val matcher = Matcher()

    class Matcher {
        fun contains(text: String?, block: String): Boolean = text?.contains(block) == true
    }

    fun configure(tombstoneDir: String, retryCount: Int, sigRetry: Int, hookRetry: Int, processId: Int, bufferSize: Int, timeout: Int) {
        this.tombstoneDir = tombstoneDir
    }

    /** Creates the record directory, so the first crash has a place to write to. */
    fun start() {
        if (tombstoneDir.isNotEmpty()) File(tombstoneDir).mkdirs()
    }
}
