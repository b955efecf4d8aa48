package panel;

import android.content.Context;

import app.api.ServiceType;
import app.bridge4.UserProfile;
import app.chat.compose.ChatUtils;
import app.core.AppHolder;

/**
 * The app's configuration service, reached through ChatUtils.getJointService: its hosts, keys and
 * web pages. AppUrlConfig implements it and RalraTia registers it. The values that the tree doesn't
 * hold come from settings: the hosts from the server that app.api.ServiceType names (the system
 * property app.server.url), the keys from system properties, empty when they are not set.
 */
public interface ChatPanel {
    void reset();

    String getAppKey();

    boolean isFeatureEnabled();

    String getRedirectUrl();

    String getShortName();

    String getStartUrl();

    String getServerUrl();

    boolean isAvailable();

    String getPortalUrl();

    String getEntryUrl();

    boolean isRestricted();

    void prepare();

    String getBaseUrl();

    String getDomainLinkUrl();

    String getDisplayText();

    String getDetailUrl();

    String getViewUrl();

    String getNoticeText();

    String getSupportUrl();

    boolean isConfigured();

    String getExtraText();

    String getDomainPageUrl();

    String getChannelCode();

    String getHostUrl();

    String getDocumentUrl();

    String getSummaryText();

    String getSiteUrl();

    String getPathUrl();

    String getTitleText();

    String getUserUrl();

    String getGuideUrl();

    String getDomain();

    String getOverviewUrl();

    String getShareUrl();

    String getGuideDetailUrl();

    String getCaptionText();

    String getServiceUrl();

    String getLinkUrl();

    String getPageUrl();

    String getFileUrl();

    String getWebsiteUrl();

    String getWebUrl();

    /** Runs the implementation's preparation. */
    default void init() {
        prepare();
    }

    /** Resets the implementation's state. */
    default void refresh() {
        reset();
    }

    default Context getAppContext() {
        return AppHolder.application;
    }

    /** The installed app's version code; 0 when the package lookup fails. */
    default int getVersionCode() {
        try {
            Context context = getAppContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The base URL as the debug page shows it: getBaseUrl. */
    default String getCachedBaseUrl() {
        return getBaseUrl();
    }

    /** The device id that the debug page shows and whitelists: the joint UserProfile's getUserId. */
    default String getDid() {
        return ChatUtils.getJointService(UserProfile.class).getUserId();
    }

    /** The API server, with a trailing slash. */
    default String getApiHost() {
        return ServiceType.User.url();
    }

    /** The web pages' server, with a trailing slash. */
    default String getAnchorInfo() {
        return ServiceType.Content.url();
    }

    /** The image server's host name. */
    default String imageHost() {
        return ServiceType.Assets.key();
    }

    /** The domain that the DNS hosts are named under. */
    default String getFansInfo() {
        return ServiceType.Dev.key();
    }

    /** The upload server's id: the system property app.server.id. */
    default String serverId() {
        return System.getProperty("app.server.id", "");
    }

    /** The server id that the login check compares with the stored one: serverId under its short name. */
    default String getSid() {
        return serverId();
    }

    /** The app's id in the API paths: the system property app.id. */
    default String appId() {
        return System.getProperty("app.id", "");
    }

    /** The current key: the system property app.key. */
    default String currentKey() {
        return System.getProperty("app.key", "");
    }

    default boolean hasKey() {
        return !currentKey().isEmpty();
    }

    /** The API key, encoded with the package name: the system property app.api.key. */
    default String getApiKey() {
        return System.getProperty("app.api.key", "");
    }

    /** The backup server's address: the system property app.backup.url (the debug dialog's backup row sets it). */
    default String getBackupUrl() {
        return System.getProperty("app.backup.url", "");
    }

    /** The RTC app id, encoded with the package name: the system property app.rtc.app.id. */
    default String getEncodedRtcAppId() {
        return System.getProperty("app.rtc.app.id", "");
    }

    /** The IM app key, encoded with the package name: the system property app.im.key. */
    default String encodedKey() {
        return System.getProperty("app.im.key", "");
    }

    /** The partner's token: the system property app.partner.token. */
    default String partnerToken() {
        return System.getProperty("app.partner.token", "");
    }

    /** Partner mode is on when a partner token is set. */
    default boolean isPartnerMode() {
        return !partnerToken().isEmpty();
    }

    /** Preset mode: the system property app.preset.mode. */
    default boolean isPresetMode() {
        return Boolean.getBoolean("app.preset.mode");
    }
}
