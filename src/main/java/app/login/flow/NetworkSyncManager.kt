package app.login.flow

import app.deviceid.api.DeviceIdApi
import app.deviceid.api.DeviceIdApiHolder
import app.deviceinfo.DeviceInfo
import app.identity2.DeviceIdentity
import app.session2.SessionManager
import net.sydalor.ApiResponse

/**
 * The device-id sync that starts once the advertising id is known: SessionManager.connect hands the
 * id to ResultHandler, which sets [syncing] and launches DelayedCheckJob. The job asks the server
 * for this device's record (fetchRemoteConfig), reports the device's ids (performSync) and, when an
 * install attribution is waiting, applies it and asks again (retryRequest). Each answer's device
 * record goes to DeviceIdentity.updateGroup.
 *
 * The request paths are under the request config's baseUrl; the parameters are in snake case.
 */
class NetworkSyncManager {

    /** Set by ResultHandler before the job runs; the job does nothing while it is false. */
    @JvmField
    @Volatile
    var syncing = false

    /** True while no sync runs: the job clears it while it works and sets it back when a step fails. */
    @JvmField
    @Volatile
    var networkReady = true

    /** Asks again after an attribution was applied; key names the reason, sent as "from". */
    suspend fun retryRequest(key: String) {
        val identity = DeviceIdentity.InstanceHolder.getInstance()
        val params = params(identity)
        params["from"] = key
        val response = api().fetchReinstallInfo(url("device/reinstall_info"), params)
        apply(identity, response)
    }

    companion object {

        /** Fetches this device's record; true when the server answered with one. */
        @JvmStatic
        suspend fun fetchRemoteConfig(manager: NetworkSyncManager): Boolean {
            val identity = DeviceIdentity.InstanceHolder.getInstance()
            val response = api().fetchDeviceInfo(url("device/info"), params(identity))
            return manager.apply(identity, response) && response.data != null
        }

        /** Reports the device's ids; true when the server accepted them. */
        @JvmStatic
        suspend fun performSync(manager: NetworkSyncManager): Boolean {
            val identity = DeviceIdentity.InstanceHolder.getInstance()
            val response = api().reportDeviceInfo(url("device/report"), params(identity))
            return manager.apply(identity, response)
        }

        /** Whether an install attribution is cached for the retry to apply; source is not read. */
        @JvmStatic
        fun canSync(manager: NetworkSyncManager, source: String?): Boolean =
            DeviceIdentity.selectActiveCredential() != null

        private fun api(): DeviceIdApi = DeviceIdApiHolder.getService() as DeviceIdApi

        private fun url(path: String): String {
            val base = SessionManager.Holder.getInstance().callback?.baseUrl ?: ""
            return if (base.endsWith("/")) base + path else "$base/$path"
        }

        /** The device's ids: advertising id, device id and install time. */
        private fun params(identity: DeviceIdentity): HashMap<String, String> = hashMapOf(
            "gaid" to identity.getName(),
            "device_id" to (identity.getUserId() ?: ""),
            "install_time" to DeviceIdentity.getInstallTime().toString(),
        )
    }

    /** Stores the answer's device record; true when the request succeeded. */
    private fun apply(identity: DeviceIdentity, response: ApiResponse<out DeviceInfo>?): Boolean {
        if (response == null || !response.isSuccess) return false
        identity.updateGroup(response.data)
        return true
    }
}
