package payment2;

import android.content.Context;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.network.response.LogReportResponse;

import app.util3.AppUtils;

import java.util.TreeMap;

import app.http2.ApiRequest;
import app.device.AppUtils2;
import app.http2.Request2;
import app.report4.LogReportCallback;
import app.report4.ParamList;

public final class LogReportRequest extends ApiRequest {

    public LogReportRequest(Context context, Request2 request2, String s) {
        super(context, request2, s);
    }

    /**
     * Only the title depends on the environment flag; the message is always the login path. The
     * uuid becomes the request url.
     */
    public static LogReportRequest createLogRequest(Context context, ParamList paramList, String uuid, boolean isProduction, LogReportCallback callback) {
        Request2 requestBean = new Request2<>();
        String defaultPath = ApiRequest.loginPath;
        if (isProduction) {
            requestBean.title = ApiRequest.userAgent;
            requestBean.message = defaultPath;
        } else {
            requestBean.title = ApiRequest.debugMode;
            requestBean.message = defaultPath;
        }
        requestBean.url = uuid;
        requestBean.callback = callback;
        // TreeMap keeps the parameters ordered by key. Three values are copied from paramList
        // under the same keys they were read with.
        TreeMap params = new TreeMap<>();
        String tranToken = paramList.getValue(AppUtils.unscramble("la_gdaot"));
        params.put(AppUtils.unscramble("la_gdaot"), tranToken);
        String tranRequest = paramList.getValue(AppUtils.unscramble("ldo_ig"));
        params.put(AppUtils.unscramble("ldo_ig"), tranRequest);
        String tranRequest2 = paramList.getValue(AppUtils.unscramble("rsmee_uqtiet"));
        params.put(AppUtils.unscramble("rsmee_uqtiet"), tranRequest2);
        requestBean.params = params;
        return new LogReportRequest(context, requestBean, defaultPath);
    }

    @Override
    public Object parseResponse(String s) {
        LogReportResponse response = null;
        try {
            response = (LogReportResponse) super.parseResponse(s);
            if (this.statusCode == 1 && response != null) {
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
            if (!TextUtils.isEmpty(tradeToken)) {
                encryptorString = AppUtils2.encryptString(tradeToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptorString;
    }
}
