/*
 * Builds a UiKitTextHintDialogFragment from a configuration lambda, in two forms that differ in
 * the builder interface they accept: showTextHintDialog takes a DialogBuilder, which can also set
 * the negative button background, and buildDialog takes a TextHintBuilder. Each creates an
 * anonymous builder that holds plain fields, runs the caller's lambda on it, then copies those
 * fields into the fragment. Every action is wrapped in an ActionListenerAdapter before it reaches
 * the fragment. A single button, once set, replaces the negative/positive pair, which is then
 * ignored.
 */
package feature.dialog

import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import app.member.dialog.TextHintBuilder
import com.daltavia.core.uikit.component.UiKitTextHintDialogFragment

/**
 * The text hint dialogs, in both builder forms ([showTextHintDialog] and [buildDialog]); both
 * build the uikit text hint dialog.
 */
object TextHintDialogs {

    /**
     * Builds a text hint dialog configured by [builder].
     */
    fun showTextHintDialog(
        cancellable: Boolean = true,
        cancelOnClickOutside: Boolean = true,
        builder: DialogBuilder.() -> Unit
    ): DialogFragment {
        // Fields start empty: empty title and content, no actions and background resource 0. Each
        // setter overwrites its field, so a later call wins.
        val dialogBuilder = object : DialogBuilder {
            // Each button is stored as its text paired with an optional action; a null pair means
            // that button was never configured.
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
        // The caller's lambda runs once here and fills the fields that are read below.
        dialogBuilder.builder()
        return UiKitTextHintDialogFragment()
            .setTitle(dialogBuilder.title)
            .setContent(dialogBuilder.content)
            .setNegativeBgResId(dialogBuilder.negativeBgResId)
            .setCancellable(cancellable)
            .setCancelOnClickOutside(cancelOnClickOutside)
            .apply {
                // When no exit action was set, null is passed instead of an adapter.
                setOnExitAction(dialogBuilder.exitAction?.let(::ActionListenerAdapter))
                // If singleButton was called, the negative and positive settings are dropped.
                // Otherwise both are set, and an unconfigured button gets empty text and no
                // callback. For example, only setPositiveButton("OK", null) gives negative text ""
                // and positive text "OK".
                if (dialogBuilder.singleAction != null) {
                    setSingleButton(
                        dialogBuilder.singleAction?.first.orEmpty(),
                        dialogBuilder.singleAction?.second?.let(::ActionListenerAdapter)
                    )
                } else {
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

    /**
     * Follows the same steps as showTextHintDialog but is driven by TextHintBuilder, so it sets no
     * negative button background.
     */
    fun buildDialog(
        cancellable: Boolean = true,
        cancelOnClickOutside: Boolean = true,
        builder: TextHintBuilder.() -> Unit
    ): DialogFragment {
        // apply runs the caller's lambda on this anonymous builder, and let then reads its fields.
        // Inside let, the parameter named builder shadows the function's builder argument.
        return object : TextHintBuilder {
            var titleText: String = ""
            var hintText: String = ""
            var positiveButton: Pair<String, (() -> Unit)?>? = null
            var singleButton: Pair<String, (() -> Unit)?>? = null
            var negativeButton: Pair<String, (() -> Unit)?>? = null
            @JvmField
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
                val dialog = UiKitTextHintDialogFragment()
                    .setTitle(builder.titleText)
                    .setContent(builder.hintText)
                    .setCancellable(cancellable)
                    .setCancelOnClickOutside(cancelOnClickOutside)
                dialog.setOnExitAction(builder.exitAction?.let { ActionListenerAdapter(it) })

                // Same rule as in showTextHintDialog: a configured single button wins. In this
                // branch singleButton is already non-null, so its let block always runs.
                when {
                    builder.singleButton != null -> {
                        builder.singleButton?.let {
                            dialog.setSingleButton(it.first, it.second?.let { action -> ActionListenerAdapter(action) })
                        }
                    }

                    else -> {
                        // A missing negative or positive pair becomes empty text with a null
                        // callback.
                        dialog.setNegativeButton(
                            builder.negativeButton?.first.orEmpty(),
                            builder.negativeButton?.second?.let {
                                ActionListenerAdapter(it)
                            }
                        )
                        dialog.setPositiveButton(
                            builder.positiveButton?.first.orEmpty(),
                            builder.positiveButton?.second?.let {
                                ActionListenerAdapter(it)
                            }
                        )
                    }
                }

                // The configured fragment is returned to the caller.
                dialog
            }
    }
}
