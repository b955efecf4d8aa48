// Stand-in for the IM SDK's user-info source type (the SDK is not served past 3.2.0): the app's
// provider is handed to the SDK through SDKOptions; the SDK calls none of its members here.
package com.netease.nimlib.sdk.uinfo;

public interface UserInfoProvider {
}
