package dlverify;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/** Checks the host names of the downloader's HTTPS connections as the platform's default verifier does. */
public final class DownloadHostVerifier implements HostnameVerifier {
    public static final DownloadHostVerifier INSTANCE = new DownloadHostVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
