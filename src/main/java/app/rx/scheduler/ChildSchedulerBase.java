/*
 * SchedulerBase subclass built from a Store, optionally with an RxJava Scheduler forwarded to
 * SchedulerBase.
 */
package app.rx.scheduler;

import ext.data.store.Store;
import rx.Scheduler;

public class ChildSchedulerBase extends SchedulerBase {
    public ChildSchedulerBase(Store store) {
    }

    public ChildSchedulerBase(Store store, Scheduler scheduler) {
        super(scheduler);
    }
}
