/*
 * Wires ProxyClientBuilder and a client key into the Google Play services Api PROXY_API. A
 * GoogleApiClient that adds this Api builds a ProxyClient and finds it again by the key.
 * PROXY_CLIENT is a separate ready-made ProxyApi object.
 */
package signin;

import com.google.android.gms.common.api.Api;

import proxy.ProxyClient;

public final class AuthApi {

	private static final Api.ClientKey<ProxyClient> CLIENT_KEY = new Api.ClientKey<>();

	private static final Api.AbstractClientBuilder<ProxyClient, ProxyOptions> CLIENT_BUILDER = new ProxyClientBuilder();


	public static final Api<ProxyOptions> PROXY_API = new Api<>("Auth.PROXY_API", CLIENT_BUILDER, CLIENT_KEY);

	public static final proxyapi.ProxyApi PROXY_CLIENT = new proxy.ProxyClientImpl();

}
