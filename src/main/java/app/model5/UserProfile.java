package app.model5;

import com.normetra.lib.scommon.Gender;

/**
 * The client's account and device profile that the gateway's SessionConfig carries as its source:
 * RpcService checks and sends its token, RequestLogger logs the uid and whether a token is set,
 * and PubParaUtil builds the public parameters of every request from the rest. A null value means
 * "not configured": PubParaUtil then falls back to the device's own value.
 */
public interface UserProfile {
    String getToken();

    String getUid();

    String getLanguage();

    Gender getGender();

    String getRegion();

    String getOsVersion();

    String getAppVersion();

    String getCountryCode();

    String getPlatform();

    String getChannel();

    String getSignature();

    String getEmail();

    String getAvatarUrl();

    String getCity();

    String getBirthday();
}
