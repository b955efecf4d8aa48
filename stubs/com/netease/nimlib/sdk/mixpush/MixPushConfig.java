// Stand-in for the IM SDK's push settings (the SDK is not served past 3.2.0): the certificate
// name under which the push service knows the app.
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
    public String fcmCertificateName;
}
