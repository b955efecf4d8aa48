package com.crash.factory;

import android.content.Context;
import android.util.Log;

import org.acra.config.CoreConfiguration;
import org.acra.data.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;
import org.acra.sender.ReportSenderFactory;
import org.json.JSONException;

/**
 * Stand-in for the ACRA-based crash SDK's crash-info sender factory (no registry serves that SDK):
 * its sender runs in the app's own process (requiresForeground) and writes each crash report, as
 * JSON, to the app log instead of the SDK's server.
 */
public final class ForegroundCrashInfoSenderFactory implements ReportSenderFactory {

    @Override
    public ReportSender create(Context context, CoreConfiguration config) {
        return new InfoSender();
    }

    static final class InfoSender implements ReportSender {
        @Override
        public void send(Context context, CrashReportData errorContent) throws ReportSenderException {
            try {
                Log.e("CrashInfo", errorContent.toJSON());
            } catch (JSONException e) {
                throw new ReportSenderException("Cannot encode the crash report", e);
            }
        }

        @Override
        public boolean requiresForeground() {
            return true;
        }
    }
}
