/*
 * Wraps a Kotlin function as the dialog Callback so that onAction runs it; equality and hash code
 * follow the wrapped function, so two adapters over the same lambda compare equal.
 */
package feature.dialog

import com.daltavia.core.uikit.component.UiKitTextHintDialogFragment
import kotlin.jvm.internal.FunctionAdapter

/**
 * An adapter of the callback function and callback interface
 */
class ActionListenerAdapter(
    @JvmField val action: () -> Unit
) : UiKitTextHintDialogFragment.Callback, FunctionAdapter {
    override fun onAction() = action.invoke()
    override fun getFunctionDelegate(): Function<*> = action
    override fun equals(other: Any?): Boolean {
        return other is UiKitTextHintDialogFragment.Callback &&
                other is FunctionAdapter &&
                action == other.functionDelegate
    }
    override fun hashCode(): Int {
        return action.hashCode()
    }
}
