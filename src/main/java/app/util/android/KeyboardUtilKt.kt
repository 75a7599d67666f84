/*
 * Hides the soft keyboard for an Activity or for a single View, and both functions do nothing for
 * a null argument.
 */
package app.util.android

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun hideKeyboard(activity: Activity?, editText: EditText?) {
    try {
        activity?.let {
            val view = it.window.peekDecorView()
            val imm = it.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // The EditText's window token is used when one is given, otherwise the decor view's.
            // Afterwards the field is emptied and loses focus, and any exception is swallowed.
            imm.hideSoftInputFromWindow((editText ?: view).windowToken, 0)
            editText?.setText("")
            editText?.clearFocus()
        }
    } catch (e: Exception) {
    }
}

fun hideKeyboardForView(view: View?) {
    view ?: return
    (view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
        view.windowToken,
        0
    )
}
