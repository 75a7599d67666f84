/*
 * Root of this scheduler base hierarchy, constructible with an RxJava Scheduler or without one.
 */
package app.rx.scheduler;

import rx.Scheduler;

public class SchedulerBase {
    public SchedulerBase(Scheduler scheduler) {
    }

    public SchedulerBase() {
    }
}
