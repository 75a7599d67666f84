package feature.dialog

import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import com.daltavia.core.uikit.component.UiKitTextHintDialogFragment

/**
 * Builds a text hint dialog configured by [builder].
 */
fun showTextHintDialog(
    cancellable: Boolean = true,
    cancelOnClickOutside: Boolean = true,
    builder: DialogBuilder.() -> Unit
): DialogFragment {
    // Setters the builder block never calls leave empty strings, a background resource of 0 and
    // null actions, and these reach the fragment unchanged.
    val dialogBuilder = object : DialogBuilder {
        var positiveAction: Pair<String, (() -> Unit)?>? = null
        var negativeAction: Pair<String, (() -> Unit)?>? = null
        var singleAction: Pair<String, (() -> Unit)?>? = null
        var exitAction: (() -> Unit)? = null
        var title = ""
        var content = ""

        @DrawableRes
        var negativeBgResId: Int = 0

        override fun setContent2(hint: String) {
            content = hint
        }

        override fun setOnExitAction(action: () -> Unit) {
            exitAction = action
        }

        override fun singleButton(text: String, action: (() -> Unit)?) {
            singleAction = text to action
        }

        override fun negativeButton(text: String, action: (() -> Unit)?) {
            negativeAction = text to action
        }

        override fun setPositiveButton(text: String, action: (() -> Unit)?) {
            positiveAction = text to action
        }

        override fun setTitle2(title: String) {
            this.title = title
        }

        override fun setNegativeBgResId2(resId: Int) {
            negativeBgResId = resId
        }
    }
    // The caller's block runs first, so every setter has been applied before the fragment reads
    // the collected values.
    dialogBuilder.builder()
    return UiKitTextHintDialogFragment()
        .setTitle(dialogBuilder.title)
        .setContent(dialogBuilder.content)
        .setNegativeBgResId(dialogBuilder.negativeBgResId)
        .setCancellable(cancellable)
        .setCancelOnClickOutside(cancelOnClickOutside)
        .apply {
            // A missing exit action stays null instead of being wrapped.
            setOnExitAction(dialogBuilder.exitAction?.let(::ActionListenerAdapter))
            // A single button takes precedence: once singleButton is called, any negative or
            // positive button settings are ignored.
            if (dialogBuilder.singleAction != null) {
                setSingleButton(
                    dialogBuilder.singleAction?.first.orEmpty(),
                    dialogBuilder.singleAction?.second?.let(::ActionListenerAdapter)
                )
            } else {
                // Without a single button, both buttons are always set, and one left unset gets an
                // empty label and no callback.
                setNegativeButton(
                    dialogBuilder.negativeAction?.first.orEmpty(),
                    dialogBuilder.negativeAction?.second?.let(::ActionListenerAdapter)
                )
                setPositiveButton(
                    dialogBuilder.positiveAction?.first.orEmpty(),
                    dialogBuilder.positiveAction?.second?.let(::ActionListenerAdapter)
                )
            }
        }
}
