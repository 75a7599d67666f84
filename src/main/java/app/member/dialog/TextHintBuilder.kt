/*
 * Setters for a text hint dialog's title, hint, buttons and exit action; button actions may be
 * null.
 */
package app.member.dialog

interface TextHintBuilder {

  fun setSingleButton(text: String, action: (() -> Unit)?)

  fun setTitle(title: String)

  fun setHint(hint: String)

  fun setNegativeButton(text: String, action: (() -> Unit)?)

  fun setPositiveButton(text: String, action: (() -> Unit)?)

  fun setExitAction(action: () -> Unit)
}
