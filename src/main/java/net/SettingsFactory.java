/*
 * Implements the factory by building a new DefaultHttpRequest per call.
 */
package net;

public class SettingsFactory implements Settings2 {
    public SettingsFactory() {
    }

    @Override
    public HttpConnection createRequest() {
        return new DefaultHttpRequest();
    }
}
