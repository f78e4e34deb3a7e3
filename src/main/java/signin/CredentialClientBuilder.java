/*
 * Builds a CredentialClient for a Google Play services Api by casting the untyped options to
 * AuthConfig.CredentialsOptions. Options of any other type make buildClient throw
 * ClassCastException, while null passes through the cast unchanged.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import credentials.CredentialClient;

final class CredentialClientBuilder extends Api.AbstractClientBuilder {

	@Override
	public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object apiOptions, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
		return new CredentialClient(context, looper, settings, (AuthConfig.CredentialsOptions) apiOptions, callbacks, connectionFailedListener);
	}

}
