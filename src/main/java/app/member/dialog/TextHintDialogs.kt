package app.member.dialog

import androidx.fragment.app.DialogFragment
import com.obdavex.member.common.dialog.TextHintDialogFragment

fun buildDialog(
    cancellable: Boolean = true,
    cancelOnClickOutside: Boolean = true,
    builder: TextHintBuilder.() -> Unit
): DialogFragment {
    // Values are only read after the builder lambda finishes, so setter order is free and a
    // repeated setter keeps its last value. Title and hint default to empty strings.
    return object : TextHintBuilder {
        var titleText: String = ""
        var hintText: String = ""
        var positiveButton: Pair<String, (() -> Unit)?>? = null
        var singleButton: Pair<String, (() -> Unit)?>? = null
        var negativeButton: Pair<String, (() -> Unit)?>? = null
        var exitAction: (() -> Unit)? = null

        override fun setTitle(title: String) {
            this.titleText = title
        }

        override fun setHint(hint: String) {
            this.hintText = hint
        }

        override fun setNegativeButton(text: String, action: (() -> Unit)?) {
            negativeButton = text to action
        }

        override fun setSingleButton(text: String, action: (() -> Unit)?) {
            singleButton = text to action
        }

        override fun setPositiveButton(text: String, action: (() -> Unit)?) {
            positiveButton = text to action
        }

        override fun setExitAction(action: () -> Unit) {
            exitAction = action
        }
    }
        .apply(builder)
        .let { builder ->
            val dialog = TextHintDialogFragment()
                .setTitle(builder.titleText)
                .setContent(builder.hintText)
                .setCancellable(cancellable)
                .setCancelOnClickOutside(cancelOnClickOutside)
            // No exit action gives null here, not a wrapper around an empty lambda.
            dialog.setOnExitAction(builder.exitAction?.let { ExitActionWrapper(it) })

            when {
                // A single button wins outright; any negative or positive button set alongside it
                // is dropped.
                builder.singleButton != null -> {
                    builder.singleButton?.let {
                        dialog.setSingleButton(it.first, it.second?.let { action -> ExitActionWrapper(action) })
                    }
                }

                else -> {
                    // Both buttons are always passed, even when unset: they then get empty text
                    // and a null action.
                    dialog.setNegativeButton(
                        text = builder.negativeButton?.first.orEmpty(),
                        negativeBtnAction = builder.negativeButton?.second?.let {
                            ExitActionWrapper(it)
                        }
                    )
                    dialog.setPositiveButton(
                        text = builder.positiveButton?.first.orEmpty(),
                        positiveBtnAction = builder.positiveButton?.second?.let {
                            ExitActionWrapper(it)
                        }
                    )
                }
            }

            dialog
        }
}
