/*
 * Generic SchedulerBase subclass built from a KeyedStore and an optional RxJava Scheduler.
 */
package app.rx.scheduler;

import ext.data.store.KeyedStore;
import rx.Scheduler;

public class KeyedSchedulerBase<T, K> extends SchedulerBase {
    public KeyedSchedulerBase(KeyedStore<T, K> store) {
        // Delegates with a null Scheduler, so SchedulerBase(Scheduler) is the superclass
        // constructor that runs.
        this(store, null);
    }

    public KeyedSchedulerBase(KeyedStore<T, K> store, Scheduler scheduler) {
        super(scheduler);
    }
}
