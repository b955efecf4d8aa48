package com.meituan.android.walle;

/**
 * Stand-in for Walle's exception (Walle, the APK channel reader, is served by no registry): thrown
 * when an APK holds no signing block, as app.apk.ApkSigningBlocks does.
 */
public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
