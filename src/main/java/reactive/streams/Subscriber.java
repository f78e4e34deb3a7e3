/*
 * Receiver of a subscription, then items, an error or completion.
 */
package reactive.streams;

public interface Subscriber<T> {

    void onSubscribe(Subscription subscription);

    void onError(Throwable throwable);

    void onComplete();

    void onNext(final T item);
}
