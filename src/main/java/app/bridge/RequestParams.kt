package app.bridge

import com.normetra.app.live.DatingApplication

/**
 * The request parameters' platform: which app this client is, as the public parameters send it
 * (DeviceInfoProvider) and as the live room keys its per-app ids (LiveRoomBridge.getRoomId). The
 * app's package name tells it, so each app built from this code reports its own.
 */
object RequestParams {
    object PlatformType {
        fun resolvePlatform(): String = DatingApplication.instance.packageName
    }
}

/** The same platform under the name that DeviceInfoProvider imports. */
typealias PlatformType = RequestParams.PlatformType
