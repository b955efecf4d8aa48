/*
 * Builds a usage report from app state and the current game entry, turns it into JSON and submits
 * it to one shared single-thread executor. Reports are therefore dispatched one at a time, in
 * submission order.
 */
package unnamed;

import app.splash.DispatchRunnable;
import util.AppUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds usage report payloads and hands them to a background executor
 */
public final class ReportSender {

    /**
     * This executor is shared by every report, so a slow dispatch delays the reports after it.
     */
    public final static ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void sendReport(String gameName, String paramName, int value) {
        String model;
        PathConfig config = AppState.getInstance().paths;
        ReportPayload payload = new ReportPayload();
        payload.platform = AppState.getInstance().dataDir;
        payload.gameName = gameName;
        payload.paramName = paramName;
        payload.value = value;
        payload.os = AppUtils.unscramble("aioddrn");
        ManifestEntry entry = app.gameweb.GameWebState.INSTANCE.getCurrent();
        String currentName = entry != null ? entry.name : AppUtils.unscramble("");
        payload.extraInfo = currentName;
        // When config.host is null, userId, lang and model all get unscrambled fixed values;
        // otherwise all three come from the path config.
        if (config.host == null) {
            payload.userId = AppUtils.unscramble("qt");
            payload.lang = AppUtils.unscramble("");
            model = AppUtils.unscramble("");
        } else {
            payload.userId = config.host;
            payload.lang = config.dirName;
            model = config.localPath;
        }
        payload.model = model;
        try {
            String json = buildReportJson(payload).toString();
            AppUtils.unscramble("sv en:teEnd");
            // The JSON string and the number 10 go to DispatchRunnable, which runs later on the
            // executor's worker thread, so this method returns without waiting for it.
            Runnable runnable = new DispatchRunnable(json, 10);
            executor.execute(runnable);
        } catch (JSONException e) {
            AppUtils.unscramble("sve:Eret  dronnre");
            e.getMessage();
        }
    }

    /**
     * Copies each payload field under its own key. With Android's org.json, putting a null value
     * removes the key, so null fields are left out of the object.
     */
    public static JSONObject buildReportJson(ReportPayload payload) throws JSONException {
        JSONObject object = new JSONObject();
        String userId = payload.userId;
        object.put(AppUtils.unscramble("udi"), userId);
        String platform = payload.platform;
        object.put(AppUtils.unscramble("potafmlr"), platform);
        String gameName = payload.gameName;
        object.put(AppUtils.unscramble("name"), gameName);
        String paramName = payload.paramName;
        object.put(AppUtils.unscramble("paamr"), paramName);
        int value = payload.value;
        object.put(AppUtils.unscramble("vauel"), value);
        String lang = payload.lang;
        object.put(AppUtils.unscramble("lang"), lang);
        String os = payload.os;
        object.put(AppUtils.unscramble("os"), os);
        String model = payload.model;
        object.put(AppUtils.unscramble("moeld"), model);
        String extraInfo = payload.extraInfo;
        object.put(AppUtils.unscramble("gnmema_ae"), extraInfo);
        return object;
    }

    /**
     * Used in building JSON payloads to be sent
     */
    public static final class ReportPayload {

        public String userId;
        public String platform;
        public String gameName;
        public String paramName;
        public int value;
        public String lang;
        public String os;
        public String model;
        public String extraInfo;
    }
}
