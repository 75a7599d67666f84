/*
 * Limits a text field to at most maxLength characters and only accepts insertions that match a
 * pattern. By default the pattern allows Chinese ideographs, ASCII letters and digits. Android
 * calls filter on each edit. Returning null keeps the edit as typed, and returning an empty string
 * drops the inserted text.
 */
package app.input.filter

import android.text.InputFilter
import android.text.Spanned
import login.init.LoginLog.logger

/**
 * 正则输入过滤器
 *
 */
class RegexLengthFilter(
    private val maxLength: Int = 8,
    private val regex: Regex = Regex(pattern = "^[\u4e00-\u9fa5A-Za-z0-9]*\$")
) : InputFilter {
    private val TAG = RegexLengthFilter::class.java.simpleName
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Null text on either side counts as length 0.
        val current = dest?.toString()
        val currentLength = current?.length ?: 0
        val src = source?.toString()
        val srcLength = src?.length ?: 0

        logger.info(TAG, "destLength = $currentLength, sourceLength = $srcLength")
        // These byte sizes only feed the log line below. The limit counts characters, not bytes.
        val destBytes = current?.toByteArray(charset("UTF-8"))?.size ?: 0
        val sourceBytes = src?.toByteArray(charset("UTF-8"))?.size ?: 0
        val accepted = if (source == null) {
            null
        } else {
            // Adds the dest, less the replaced range, to the whole source. With 6 chars present, a
            // 3-char paste gives 9 > 8 and is dropped entirely, not cut down.
            if (currentLength - (dend - dstart) + srcLength <= maxLength) {
                // Only the inserted text is tested, not the whole field. A deletion has an empty
                // source, which the default pattern matches, so it passes.
                if (regex.matches(source)) source else ""
            } else {
                // 已达最大输入字数
                ""
            }
        }
        logger.info(TAG, "filter :: current = $dest($destBytes), source = $source($sourceBytes), accepted = $accepted")
        return accepted
    }
}
