package app.userinfo

import com.netease.nimlib.sdk.uinfo.UserInfoProvider

/**
 * The app's user-info source that NimSdkInitializer hands to the IM SDK through SDKOptions. The
 * SDK's stand-in asks it nothing (the IM service is not rebuilt), so it declares no member.
 */
object NimUserInfoProvider : UserInfoProvider
