/*
 * Hostname verifier that rejects a null hostname or session and otherwise defers to the default
 * HttpsURLConnection verifier.
 */
package com.normetra.lib.raynet.okhttp.connection.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class CustomHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Nulls are turned away here, before the default verifier is called.
        if (hostname == null || session == null) {
            return false;
        }
        // Check the host against the peer certificate
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
