/*
 * Defines what the dialog queue needs from a dialog: a unique name, a priority, readiness and a
 * show action, plus helpers that report showing and dismissal back to DialogManager.
 */
package app.uikit.dialog

public interface DialogTask {
    public fun getUniqueName(): String

    public fun getPriority(): Int

    public fun canShow(): Boolean

    public fun doShow(): Unit
    public fun getString(): String

    public object DialogTaskHelper {
        public fun onShown(task: DialogTask) {
            DialogManager.notifyShown(task)
        }

        public fun onDismissed(task: DialogTask) {
            DialogManager.notifyDismissed(task)
        }

        public fun describe(task: DialogTask): String {
            return "[name=" + task.getUniqueName() + ",priority:" + task.getPriority() + "]"
        }
    }
}
