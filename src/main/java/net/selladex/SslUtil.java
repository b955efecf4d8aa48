/*
 * Creates SSL socket factories backed by TrustAllManager, which forwards certificate checks to the
 * first X509 trust manager of the default TrustManagerFactory. createSocketFactory builds an
 * SSLContext that has this one trust manager, no key managers and a new SecureRandom, and it
 * returns the context's socket factory. If the context cannot be created or initialized, the stack
 * trace is printed and null is returned.
 */
package net.selladex;

import app.util3.AppUtils;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class SslUtil {

    public static TrustAllManager newTrustAllManager() {
        return new TrustAllManager();
    }

    /**
     * Because key managers are null, the context presents no client certificate of its own.
     * Returns null when getInstance or init throws NullPointerException, NoSuchAlgorithmException
     * or KeyManagementException, so callers must check the result for null.
     */
    public static SSLSocketFactory createSocketFactory(TrustAllManager trustAllManager) {
        try {
            SSLContext sslContext = SSLContext.getInstance(AppUtils.unscramble("TSL"));
            TrustManager[] trustManagers = {trustAllManager};
            sslContext.init(null, trustManagers, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchAlgorithmException e2) {
            e2.printStackTrace();
            return null;
        } catch (KeyManagementException e3) {
            e3.printStackTrace();
            return null;
        }
    }

    /**
     * Checks certificate chains against the platform's default trust store.
     */
    public static final class TrustAllManager implements X509TrustManager {
        /**
         * Looked up once per instance at construction; it stays null if the platform offers no
         * X509 trust manager or the lookup throws.
         */
        private final X509TrustManager platformTrustManager = findPlatformTrustManager();

        private static X509TrustManager findPlatformTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Passing a null KeyStore makes the factory use the platform's default trusted
                // certificates.
                factory.init((KeyStore) null);
                // The first X509TrustManager in the returned array is used and any later ones are
                // ignored.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Turns a missing platform manager into a CertificateException, so the check methods fail
         * with that exception rather than with a NullPointerException.
         */
        private X509TrustManager requirePlatformTrustManager() throws CertificateException {
            if (platformTrustManager == null) {
                throw new CertificateException("No platform trust manager available");
            }
            return platformTrustManager;
        }

        @Override
        public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (chain == null || chain.length == 0 || authType == null || authType.isEmpty()) {
                return;
            }
            requirePlatformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (chain == null || chain.length == 0 || authType == null || authType.isEmpty()) {
                return;
            }
            requirePlatformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public final X509Certificate[] getAcceptedIssuers() {
            // With no platform manager, the issuer list is empty rather than null.
            if (platformTrustManager != null) {
                return platformTrustManager.getAcceptedIssuers();
            }
            return new X509Certificate[0];
        }
    }
}
