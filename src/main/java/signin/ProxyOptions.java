/*
 * An empty options type that PROXY_API is declared to take; it carries no settings.
 */
package signin;

import com.google.android.gms.common.api.Api;

public final class ProxyOptions implements Api.ApiOptions {}
