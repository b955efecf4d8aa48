/*
 * Hostname verifier that passes each check to the HttpsURLConnection default verifier, captured
 * when the class loads, and offers one shared INSTANCE.
 */
package app.download5;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/** 按系统默认规则校验主机名 */
public final class SystemHostnameVerifier implements HostnameVerifier {

    // 在本实例可能被设为默认之前取得系统校验器，避免递归
    private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    public static final SystemHostnameVerifier INSTANCE = new SystemHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return DEFAULT_VERIFIER.verify(hostname, session);
    }
}
