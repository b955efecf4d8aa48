package app.bridge

import app.download6.DownloadHandle
import com.normetra.app.live.DatingApplication

/**
 * The request that a download config carries as its handle (StartupConfig.initSdkConfig gives the
 * published config one, under the name it sets): its name and headers; it has no address or type.
 */
class RequestParams : DownloadHandle {
    var name: String = ""

    private val headers = HashMap<String, String>()

    override fun getFileName(): String = name

    override fun getUrl(): String = ""

    override fun getHeaders(): HashMap<String, String> = headers

    override fun getMimeType(): String = ""

    /** The config's handle starts no download: starting and cancelling do nothing. */
    override fun start() {}

    override fun cancel() {}

    /**
     * The request parameters' platform: which app this client is, as the public parameters send it
     * (DeviceInfoProvider) and as the live room keys its per-app ids (LiveRoomBridge.getRoomId). The
     * app's package name tells it, so each app built from this code reports its own.
     */
    object PlatformType {
        fun resolvePlatform(): String = DatingApplication.instance.packageName
    }
}

/** The same platform under the name that DeviceInfoProvider imports. */
typealias PlatformType = RequestParams.PlatformType
