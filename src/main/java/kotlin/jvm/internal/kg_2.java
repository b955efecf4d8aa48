package kotlin.jvm.internal;

/**
 * The holder that the login flows reach as kg_2.mJ() (LoginActivity, ThirdLoginFlow,
 * ThirdLoginRequest, CredentialFetchJob): it hands out the one login bridge. It also holds zh, which
 * ReportPayload calls, and hW, which the RPC steps call (KeyExchange, RequestHandler, RequestCompressor,
 * RequestLogger, NotifyDecoder).
 */
public final class kg_2 {
    private static final LoginBridge BRIDGE = new LoginBridge();

    private kg_2() {
    }

    public static LoginBridge mJ() {
        return BRIDGE;
    }

    /**
     * The version code of a dotted version name, which the error reports send beside the name
     * (ReportPayload): each part two decimal digits wide, so "2.10.3" gives "21003".
     */
    public static String zh(String versionName) {
        int code = 0;
        for (String part : versionName.split("\\.")) {
            code = code * 100 + Integer.parseInt(part);
        }
        return String.valueOf(code);
    }

    /**
     * The Base64 text of bytes, with line breaks (KeyExchange strips them; the RPC steps log it).
     */
    public static String hW(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT);
    }
}
