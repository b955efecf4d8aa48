/*
 * Declares read-only accessors for a user's profile, such as its token, location fields, name, id,
 * phone and enabled state.
 */
package app.bridge4;

public interface UserProfile {
    String getAccessToken();

    String getBio();

    String getCity();

    String getCountry();

    String getLocale();

    String getAvatarUrl();

    String getName();

    long getTimeMillis();

    boolean isEnabled();

    String getUserId();

    String getPhone();
}
