/*
 * Builds the ProxyClient behind AuthApi.PROXY_API, passing the Looper and connection callbacks
 * from GoogleApiClient straight through. The options must be a ProxyOptions or null; anything else
 * fails the cast with ClassCastException.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import proxy.ProxyClient;

final class ProxyClientBuilder extends Api.AbstractClientBuilder {

	@Override
	public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object optionsObject, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
		final ProxyOptions proxyOptions = (ProxyOptions) optionsObject;

		return new ProxyClient(context, looper, clientSettings, proxyOptions, connectionCallbacks, connectionFailedListener);
	}

}
