/*
 * Adapts a lambda to the dialog's DialogAction by running it on perform(); equality and hash code
 * delegate to the wrapped lambda.
 */
package app.member.dialog

import com.obdavex.member.common.dialog.TextHintDialogFragment

class ExitActionWrapper(private val action: () -> Unit) : TextHintDialogFragment.DialogAction {
    override fun perform() {
        action()
    }

    override fun equals(other: Any?): Boolean {
        if (other is ExitActionWrapper) {
            return action == other.action
        }

        return false
    }

    override fun hashCode(): Int {
        return action.hashCode()
    }
}
