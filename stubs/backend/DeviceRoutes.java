/*
 * Part of the backend stand-in (BackendServer): the device-id service that the app's device sync asks
 * (NetworkSyncManager, under the request config's base URL). A device is known by its advertising id or the device id
 * the service gave it; its record is the id, when the id was made, the install time it reported and its A/B slot.
 * A device that reports another install time than the one kept has been installed again. The debug page puts a device
 * id on the white list of devices that the Store keeps.
 */
package backend;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

final class DeviceRoutes implements BackendServer.Routes {
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();

    @Override
    public void register(BackendServer server) {
        server.route("device/info", call -> record(call).deepCopy());
        server.route("device/report", call -> {
            JsonObject record = record(call);
            long installTime = installTime(call);
            synchronized (devices) {
                if (record.get("install_time").getAsLong() != installTime) {
                    record.addProperty("reinstall", record.get("reinstall").getAsInt() + 1);
                    record.addProperty("install_time", installTime);
                }
            }
            return record.deepCopy();
        });
        server.route("device/reinstall_info", call -> record(call).deepCopy());
        // the debug page's "Did White" row: the device id joins the Store's white list of devices
        server.route("test/add_cn_did_while_list", call -> {
            server.store.whiteListedDevices.add(call.require("did"));
            return null;
        });
    }

    /** The record of the calling device (by its device id, else its advertising id), made on its first call. */
    private JsonObject record(Call call) {
        synchronized (devices) {
            String did = call.param("device_id");
            String gaid = call.param("gaid");
            JsonObject record = did == null || did.isEmpty() ? null : devices.get(did);
            if (record == null && gaid != null && !gaid.isEmpty()) record = devices.get(gaid);
            if (record == null) {
                String id = "d" + (devices.size() + 1);
                record = new JsonObject();
                record.addProperty("did", id);
                record.addProperty("gen_time", System.currentTimeMillis());
                record.addProperty("install_time", installTime(call));
                record.addProperty("abslot", String.valueOf(Math.floorMod(id.hashCode(), 100)));
                record.addProperty("reinstall", 0);
                devices.put(id, record);
            }
            if (gaid != null && !gaid.isEmpty()) devices.put(gaid, record);
            return record;
        }
    }

    private static long installTime(Call call) {
        String time = call.param("install_time");
        return time == null || time.isEmpty() ? 0L : Long.parseLong(time);
    }
}
