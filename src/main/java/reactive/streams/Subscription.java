/*
 * Link through which a subscriber requests n items or cancels.
 */
package reactive.streams;

public interface Subscription {
    void request(long n);

    void cancel();
}
