package kotlin.jvm.internal;

/**
 * The obfuscated holder that the login flows reach as kg_2.mJ() (LoginActivity, ThirdLoginFlow,
 * ThirdLoginRequest, CredentialFetchJob): it hands out the one login bridge. Other files call other
 * static members under this decompiled name (a name shared by unrelated helpers); mJ is written
 * here from those four callers, zh from ReportPayload's, and hW from the RPC steps' (KeyExchange,
 * RequestHandler, RequestCompressor, RequestLogger, NotifyDecoder).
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
