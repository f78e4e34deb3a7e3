/*
 * Builds a SignInClient from GoogleSignInOptions and reports the scopes those options imply, so
 * that GoogleApiClient can request them when it connects.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import googlesignin.SignInClient;

import java.util.Collections;
import java.util.List;

final class SignInClientBuilder extends Api.AbstractClientBuilder {

	@Override
	public final List getImpliedScopes(Object optionsObject) {
		final GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) optionsObject;

		// Null options imply no scopes, and an empty list is returned instead of null.
		return googleSignInOptions != null ? googleSignInOptions.getScopes() : Collections.emptyList();
	}

	@Override
	public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object optionsObject, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
		// The options are passed on as given, so null reaches SignInClient unchanged, while an
		// object that is not a GoogleSignInOptions throws ClassCastException here.
		GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) optionsObject;

		return new googlesignin.SignInClient(context, looper, clientSettings, googleSignInOptions, connectionCallbacks, connectionFailedListener);
	}

}
