package com.crash.factory;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.acra.config.CoreConfiguration;
import org.acra.data.CrashReportData;
import org.acra.sender.FileSenderFactory;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;
import org.json.JSONException;

/**
 * Stand-in for the ACRA-based crash SDK's file sender factory (no registry serves that SDK): its
 * sender runs in the app's own process (requiresForeground) and keeps each crash report as a JSON
 * file in the app's files, under crash/, named by the time it was written.
 */
public final class ForegroundCrashFileSenderFactory implements FileSenderFactory {

    @Override
    public ReportSender create(Context context, CoreConfiguration config) {
        return new FileSender();
    }

    static final class FileSender implements ReportSender {
        @Override
        public void send(Context context, CrashReportData errorContent) throws ReportSenderException {
            File dir = new File(context.getFilesDir(), "crash");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new ReportSenderException("Cannot create " + dir);
            }
            File file = new File(dir, "report-" + System.currentTimeMillis() + ".json");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(errorContent.toJSON().getBytes(StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new ReportSenderException("Cannot write " + file, e);
            }
        }

        @Override
        public boolean requiresForeground() {
            return true;
        }
    }
}
