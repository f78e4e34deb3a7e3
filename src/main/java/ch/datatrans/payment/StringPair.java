/*
 * Holds two strings set only by the constructor; ResourceLoader passes one to UrlEncoder as auth
 * parameters.
 */
package ch.datatrans.payment;

final class StringPair {
    private String first;
    private String second;

    StringPair(String _first, String _second) {
        this.first = _first;
        this.second = _second;
    }

    String getSecond() {
        return this.second;
    }

    String getFirst() {
        return this.first;
    }
}
