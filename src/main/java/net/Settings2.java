/*
 * Declares a factory method that returns an HttpConnection to use.
 */
package net;

public interface Settings2 {
    HttpConnection createRequest();
}
