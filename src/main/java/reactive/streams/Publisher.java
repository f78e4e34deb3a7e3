/*
 * Source that accepts subscribers through its single subscribe method.
 */
package reactive.streams;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
