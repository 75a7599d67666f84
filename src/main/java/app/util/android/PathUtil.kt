/*
 * Joins a non-blank prefix with the non-blank segments, trimming separators from each segment and
 * from the end of the prefix; a trailing separator is kept only when the last raw argument has
 * one. On Unix, ("/data/", "a/", null, "/b/") gives /data/a/b/.
 */
package app.util.android

import java.io.File

object PathUtil {
    @JvmStatic
    fun joinPaths(prefix: String?, vararg target: String?): String {
        if (prefix.isNullOrBlank()) {
            return ""
        }

        val effectiveArgs = (target.filter {
            !it.isNullOrBlank()
        }.filterNotNull()).joinToString(File.separator, "", ""){
            it.trim(File.separatorChar)
        }

        return if (effectiveArgs.isNotBlank()) {
            if (target.lastOrNull()?.endsWith(File.separator) == true) {
                "${prefix.trimEnd(File.separatorChar)}${File.separatorChar}${effectiveArgs}${File.separator}"
            } else {
                "${prefix.trimEnd(File.separatorChar)}${File.separatorChar}$effectiveArgs"
            }
        } else {
            prefix
        }
    }
}
