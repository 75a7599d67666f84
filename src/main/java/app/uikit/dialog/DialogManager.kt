/*
 * Queues dialog tasks by priority and shows them one at a time on a Handler, spacing them out in
 * time. enqueue adds a task, re-sorts the queue and restarts the scheduler runnable. While tasks
 * are pending, the runnable checks once a second whether a dialog may appear and shows the first
 * pending task that reports it can show. notifyShown and notifyDismissed move tasks between the
 * pending and showing lists by unique name and update the timestamps that gate the next dialog.
 * init must run first so foreground tracking works, and every list access happens under lock.
 */
package app.uikit.dialog

import android.app.Application
import android.os.Handler
import app.log2.Log2

/**
 * 统一管理弹窗的发现
 *
 *
 *
 */
public object DialogManager {

    /** 上次显示时间  */
    private var lastShownTime: Long = 0L

    /** 上次隐藏时间  */
    private var lastDismissTime: Long = 0L
    /**
     * Handler() binds to the Looper of the thread that first touches this object and throws if
     * that thread has none.
     */
    private var handler = Handler()

    private var pendingList: ArrayList<DialogTask> = ArrayList()
    private var showingList: ArrayList<DialogTask> = ArrayList()

    /**
     * Minimum gap in milliseconds after a dismissal before the next dialog, unless the timeout
     * below has passed.
     */
    private var minInterval: Long = 10000L

    /**
     * Once 30 seconds have passed since the last show, a new dialog may appear even while others
     * are still showing.
     */
    private var timeout: Long = 30 * 1000L


    private var lock = Object()

    private val logTag = "c"

    public fun init(context: Application) {
        ForegroundActivityTracker.register(context)
    }

    public fun enqueue(task: DialogTask?) {
        synchronized(lock) {
            task?.let {
                pendingList.add(task)
                // Sorts by descending priority, so priorities 1, 5, 3 become 5, 3, 1; the list
                // sort is stable, so equal priorities keep their enqueue order.
                pendingList.sortWith(object : Comparator<DialogTask> {
                    override fun compare(o1: DialogTask?, o2: DialogTask?): Int {
                        return (o2?.getPriority() ?: 0) - (o1?.getPriority() ?: 0)
                    }

                })
                // Runs while holding the lock, but the scheduler itself runs later on the
                // handler's thread.
                schedule()
            }

        }

    }

    public fun notifyDismissed(task: DialogTask?) {
        Log2.debug(logTag, "notifyDialogDismiss, " + task?.getUniqueName())
        synchronized(lock) {
            var index = -1
            var i = 0
            val size = showingList.size
            while (i < size) {
                val shown = showingList.get(i)
                // Matches by unique name, so the first showing task with that name is removed even
                // if it is a different object.
                if (shown.getUniqueName() == task?.getUniqueName()) {
                    index = i
                    break
                }
                i++
            }
            if (index != -1 && task != null) {
                Log2.debug(
                    logTag,
                    "notifyDialogDismiss, index=$index,${task.getUniqueName()},success,currentList=${pendingList.size},${joinStrings(
                        pendingList
                    )}"
                )

                // Starts the minInterval gap that canShowNow enforces.
                lastDismissTime = System.currentTimeMillis()

                showingList.removeAt(index)

            }

        }

    }

    private fun joinStrings(list: ArrayList<DialogTask>): String {
        val builder = StringBuilder()
        for (dialog in list) {
            builder.append(dialog.getString())
        }
        return builder.toString()
    }

    /**
     * Only finds tasks still in pending; the scheduler removes its task before doShow, so a
     * notifyShown made from inside doShow matches nothing and changes no state.
     */
    public fun notifyShown(task: DialogTask?) {
        Log2.debug(logTag, "notifyDialogShown, " + task?.getUniqueName())
        synchronized(lock) {
            var index = -1
            var i = 0
            val size = pendingList.size
            while (i < size) {
                val pending = pendingList.get(i)
                if (pending.getUniqueName() == task?.getUniqueName()) {
                    index = i
                    break
                }
                i++
            }

            if (index != -1 && task != null) {
                Log2.debug(
                    logTag,
                    "notifyDialogShown, index=$index,${task.getUniqueName()},success,currentList=${pendingList.size},${joinStrings(
                        pendingList
                    )}"
                )
                lastShownTime = System.currentTimeMillis()
                showingList.add(task)
                pendingList.removeAt(index)
            }


        }
    }

    private fun schedule() {
        // Clears every queued callback first, so only one scheduler loop is ever pending on the
        // handler.
        cancel()
        val scheduler = DialogScheduler()
        handler.post(scheduler)
    }

    private fun cancel() {

        // A null token removes every callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null)
    }


    private class DialogScheduler : Runnable {
        override fun run() {

            synchronized(lock) {
                if (pendingList.size > 0 && canShowNow()) {
                    var ready = pickReadyDialog(pendingList)
                    ready?.let {
                        // Removed before doShow, so a task that throws is dropped from the queue
                        // instead of being retried.
                        pendingList.remove(ready)
                        Log2.debug(
                            logTag, "显示弹窗${ready?.getUniqueName()},当前list=${pendingList.size}, ${joinStrings(
                                pendingList
                            )}"
                        )
                        lastShownTime = System.currentTimeMillis()
                        try {
                            ready?.doShow()

                            // Reached only if doShow returns normally; a task that throws is kept
                            // in neither list.
                            showingList.add(it)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
                if (pendingList.size > 0) {
                    // Reposts itself every 1000 ms while tasks remain; an empty queue ends the
                    // loop until the next enqueue.
                    handler.postDelayed(this, 1000)
                } else {
                    Log2.debug(logTag, "队列为空")
                }
            }

        }

        /**
         * Checks run in order: background always blocks, then the timeout overrides the showing
         * and gap checks. With a dialog still showing and the last show 35 s ago the result is
         * true; with nothing showing, the last show 20 s ago and the last dismissal 4 s ago it is
         * false.
         */
        private fun canShowNow(): Boolean {
            if (ForegroundActivityTracker.hasActivities() == false) {
                Log2.debug(logTag, "当前app不在前台")
                return false
            }
            val now = System.currentTimeMillis()
            if (now - lastShownTime > timeout) {
                Log2.debug(logTag, "距离上次显示大于${timeout},已经超时")
                return true
            }
            if (showingList.size > 0) {
                Log2.debug(logTag, "有正在显示的dialog")
                return false
            }
            if (System.currentTimeMillis() - lastDismissTime < minInterval) {
                Log2.debug(logTag, "距离上次关闭不足${minInterval}")
                return false
            }
            return true
        }

        /**
         * Walks tasks in priority order, so a lower-priority task can show while a higher one is
         * not ready.
         */
        private fun pickReadyDialog(tasks: ArrayList<DialogTask>): DialogTask? {

            for (task in tasks) {
                if (task.canShow()) {
                    return task
                }
            }
            return null
        }

    }
}
