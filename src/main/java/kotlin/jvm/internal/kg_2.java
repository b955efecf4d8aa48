package kotlin.jvm.internal;

/**
 * The obfuscated holder that the login flows reach as kg_2.mJ() (LoginActivity, ThirdLoginFlow,
 * ThirdLoginRequest, CredentialFetchJob): it hands out the one login bridge. Other files call other
 * static members under this decompiled name (a name shared by unrelated helpers); only mJ is written
 * here, from those four callers.
 */
public final class kg_2 {
    private static final LoginBridge BRIDGE = new LoginBridge();

    private kg_2() {
    }

    public static LoginBridge mJ() {
        return BRIDGE;
    }
}
