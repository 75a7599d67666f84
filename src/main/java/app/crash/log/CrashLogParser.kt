package app.crash.log

import java.io.File
import java.io.IOException

/**
 * Reads a crash record: blocks separated by blank lines, each a "name:" line followed by the
 * value's lines (see JavaCrashCollector).
 */
object CrashLogParser {

    object Reader {

        /** The record's fields in file order; a crash type given by the caller replaces the record's. */
        @Throws(IOException::class)
        fun parse(logPath: String?, crashType: String?): MutableMap<String, String> {
            val file = File(logPath ?: throw IOException("no crash record path"))
            val map = LinkedHashMap<String, String>()
            var name: String? = null
            val value = StringBuilder()
            for (line in file.readLines() + "") {
                when {
                    line.isEmpty() -> {
                        name?.let { map[it] = value.toString() }
                        name = null
                        value.setLength(0)
                    }
                    name == null -> name = line.removeSuffix(":")
                    else -> value.append(if (value.isEmpty()) "" else "\n").append(line)
                }
            }
            if (crashType != null) map["crash_type"] = crashType
            return map
        }
    }
}
