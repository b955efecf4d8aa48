/*
 * Builds and parses the log report request. createLogRequest chooses a base URL from the
 * environment flag and uses the uuid as the user token. It copies three values out of a ParamList
 * into a TreeMap of headers, using the same unscrambled key for the lookup and for the header.
 * parseBody forces status 1 when resultCode is 1. The encrypt override encrypts through
 * AppUtils2.encryptString and returns null for empty input or on failure.
 */
package payment2;

import android.content.Context;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.network.response.LogReportResponse;

import app.util3.AppUtils;

import java.util.TreeMap;

import app.network.Callback2Adapter;
import app.network.HttpRequest;
import app.device.AppUtils2;
import app.network.RequestParams;
import app.report4.LogReportCallback;
import app.report4.ParamList;

public final class LogReportRequest extends HttpRequest<LogReportResponse> {

    public LogReportRequest(Context context, RequestParams request2, String s) {
        super(context, request2, s);
    }

    /**
     * Only the base URL depends on the environment flag; the path is always pathNoAuth. The
     * uuid becomes the user token.
     */
    public static LogReportRequest createLogRequest(Context context, ParamList paramList, String uuid, boolean isProduction, LogReportCallback callback) {
        RequestParams requestBean = new RequestParams<>();
        // Both environments use the same path; only the base URL differs.
        String defaultPath = HttpRequest.pathNoAuth;
        if (isProduction) {
            requestBean.baseUrl = HttpRequest.keyChannel;
            requestBean.path = defaultPath;
        } else {
            requestBean.baseUrl = HttpRequest.keyUserId;
            requestBean.path = defaultPath;
        }
        requestBean.userToken = uuid;
        requestBean.callback = new Callback2Adapter<>(callback);
        TreeMap params = new TreeMap<>();
        // Values are copied as returned, so a missing ParamList entry is stored as whatever
        // getValue returns, including null.
        String tranToken = paramList.getValue(AppUtils.unscramble("la_gdaot"));
        params.put(AppUtils.unscramble("la_gdaot"), tranToken);
        String tranRequest = paramList.getValue(AppUtils.unscramble("ldo_ig"));
        params.put(AppUtils.unscramble("ldo_ig"), tranRequest);
        String tranRequest2 = paramList.getValue(AppUtils.unscramble("rsmee_uqtiet"));
        params.put(AppUtils.unscramble("rsmee_uqtiet"), tranRequest2);
        requestBean.headers = params;
        return new LogReportRequest(context, requestBean, defaultPath);
    }

    @Override
    public LogReportResponse parseBody(String s) {
        LogReportResponse response = null;
        try {
            response = super.parseBody(s);
            // The status is set to 1 only when resultCode is 1 and the inherited parser returned
            // an object.
            if (this.resultCode == 1 && response != null) {
                response.setStatus(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public String encrypt(String tradeToken) {
        String encryptorString = null;
        try {
            // A null or empty token skips encryption and returns null. An exception from the
            // encryptor is caught and also gives null.
            if (!TextUtils.isEmpty(tradeToken)) {
                encryptorString = AppUtils2.encryptString(tradeToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptorString;
    }
}
