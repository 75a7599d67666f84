/*
 * Handle for requesting a count of further items or for cancelling delivery.
 */
package app.reactive;

public interface Subscription {
    void cancel();

    void request(long count);
}
