/*
 * Supplies TLS pieces for the HTTP client. The trust manager defers every check to the platform's
 * default X509 trust manager. The socket factory comes from an SSLContext initialized with that
 * trust manager, no key managers and a fresh SecureRandom. Setup failures are printed and become a
 * null factory or a missing platform manager rather than being thrown.
 */
package app.network10;

import app.util3.AppUtils;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class SslUtils {

    public static SSLSocketFactory createSocketFactory(PlatformTrustManager trustManager) {
        SSLSocketFactory ssfFactory = null;

        try {
            // The protocol name comes from AppUtils.unscramble; an unknown name raises
            // NoSuchAlgorithmException, which is caught and yields null.
            SSLContext sc = SSLContext.getInstance(AppUtils.unscramble("TSL"));
            sc.init(null, new TrustManager[]{trustManager}, new SecureRandom());

            ssfFactory = sc.getSocketFactory();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        // Null unless every step above succeeded.
        return ssfFactory;
    }

    /**
     * Validates certificate chains with the platform's default trust store.
     */
    public static final class PlatformTrustManager implements X509TrustManager {
        /**
         * Loaded once per instance; null when no X509 manager is found or the factory fails.
         */
        private final X509TrustManager platformManager = loadPlatformManager();

        private static X509TrustManager loadPlatformManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trust store.
                factory.init((KeyStore) null);
                // The first X509TrustManager in the returned array wins.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Turns a missing platform manager into a CertificateException, so both trust checks fail
         * rather than pass.
         */
        private X509TrustManager requirePlatformManager() throws CertificateException {
            if (platformManager == null) {
                throw new CertificateException("No platform trust manager available");
            }
            return platformManager;
        }

        @Override
        public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            requirePlatformManager().checkClientTrusted(chain, authType);
        }

        @Override
        public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            requirePlatformManager().checkServerTrusted(chain, authType);
        }

        @Override
        public final X509Certificate[] getAcceptedIssuers() {
            // Returns an empty array when no platform manager loaded.
            return platformManager != null ? platformManager.getAcceptedIssuers() : new X509Certificate[0];
        }
    }
}
