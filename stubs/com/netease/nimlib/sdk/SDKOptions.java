// Stand-in for the IM SDK's start-up options (the SDK is not served past 3.2.0, and the IM
// service it talks to is not rebuilt): the settings the app hands to NIMClient.config.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public String appKey;
    public UserInfoProvider userInfoProvider;
    public boolean preloadAttach;
    public int thumbnailSize;
    public String sdkStorageRootPath;
    public MessageNotifierCustomization messageNotifierCustomization;
    public boolean sessionReadAck;
    public boolean animatedImageThumbnailEnabled;
    public boolean asyncInitSDK;
    public boolean reducedIM;
    public boolean checkManifestConfig;
    public boolean enableTeamMsgAck;
    public boolean shouldConsiderRevokedMessageUnreadCount;
    public MixPushConfig mixPushConfig;
    public boolean useXLog;
    public boolean disableAwake;
    public boolean reportIgnoredMessage;
}
