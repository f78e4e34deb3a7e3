/*
 * Marks detail objects that NearByTransport.getProperties may return; adds only Serializable.
 */
package com.bratatix.sdk.models.hereandnow;

import java.io.Serializable;

public interface INearbyTransportDetails extends Serializable {

}
