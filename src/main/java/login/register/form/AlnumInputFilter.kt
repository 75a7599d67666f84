/*
 * Rejects any inserted text that is not wholly ASCII letters and digits, so a pasted chunk with
 * one symbol is dropped entirely.
 */
package login.register.form

import android.text.InputFilter
import android.text.Spanned

class AlnumInputFilter : InputFilter {

    private val pattern = Regex("^[0-9a-zA-Z]+\$")

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (source == null) return null
        return if (pattern.matches(source)) source else ""
    }

}
