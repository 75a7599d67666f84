/*
 * Callbacks for a Subscription handle, delivered items, and error or completion signals.
 */
package app.reactive;

public interface Subscriber<T> {
    void onComplete();

    void onError(Throwable error);

    void onNext(T t);

    void onSubscribe(Subscription subscription);
}
