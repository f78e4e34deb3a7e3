/*
 * Marker interface: extends RequestFactory and adds no members of its own.
 */
package connection;

import request.RequestFactory;

public interface HttpRequestFactory extends RequestFactory {

}
