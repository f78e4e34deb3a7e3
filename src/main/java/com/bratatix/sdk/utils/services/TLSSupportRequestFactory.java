/*
 * Prepares each connection the Spring request factory opens. HTTPS connections first get a socket
 * factory from a TLSv1.2 SSL context, then every connection goes through the default preparation.
 */
package com.bratatix.sdk.utils.services;

import org.springframework.http.client.SimpleClientHttpRequestFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.GeneralSecurityException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * The request factory of the SDK's REST services: plain URL connections, with TLS 1.2 asked for on
 * HTTPS ones.
 */
public class TLSSupportRequestFactory extends SimpleClientHttpRequestFactory {

    @Override
    protected void prepareConnection(HttpURLConnection connection, String httpMethod) throws IOException {
        if (connection instanceof HttpsURLConnection) {
            try {
                SSLContext context = SSLContext.getInstance("TLSv1.2");
                // Null key managers, trust managers and random source make the context fall back
                // to the platform defaults for each.
                context.init(null, null, null);
                ((HttpsURLConnection) connection).setSSLSocketFactory(context.getSocketFactory());
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
        }
        super.prepareConnection(connection, httpMethod);
    }
}
