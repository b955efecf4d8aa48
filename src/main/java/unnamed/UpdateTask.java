/*
 * Runs a library update when a saved version preference differs from UpdateChecker.empty. It
 * downloads an archive named after appId into cacheDir and checks the archive's digest against
 * UpdateChecker.empty. When they match, it unzips into rootDir, deletes the archive and saves
 * UpdateChecker.empty as the preference, so the next run does nothing.
 */
package unnamed;

import app.live.dispatch.ErrorCodes;

import Hashing.ListAppender;

import android.app.Activity;
import android.content.Context;


import util.AppUtils;

import app.logging.AppLogger;

import app.offline.resource.OfflineResourceWorker;

import storage.ConfigPaths;

import java.io.File;

public final class UpdateTask implements Runnable {
    public final Context context;

    public UpdateTask(Activity activity) {
        // The activity is kept only as a Context for Prefs.
        this.context = activity;
    }

    @Override
    public final void run() {
        String appId = AppState.getInstance().appId;
        String prefKey = AppUtils.unscramble("KIENBS_RLOV_IYSE");
        String defaultVal = AppUtils.unscramble("");
        String savedVersion = Prefs.getPref(context, prefKey, defaultVal);

        // No download happens when the saved value equals UpdateChecker.empty.
        if (!savedVersion.equals(UpdateChecker.empty)) {
            String downloadUrl = AppLogger.appendDecoded("lzsb.pii", ErrorCodes.toBuilder(appId));
            String archivePath = ListAppender.join(new StringBuilder(), ConfigPaths.cacheDir, "lzsb.pii");
            String downloadDir = ConfigPaths.cacheDir;
            LoggingDownloadListener listener = new LoggingDownloadListener();
            FileDownloader.downloadFile(downloadUrl, downloadDir, AppUtils.unscramble("lzsb.pii"), listener);

            File downloadedFile = new File(archivePath);
            String hash = FileUtils.digestFile(downloadedFile);

            AppUtils.unscramble("zidp imf : e5l");
            // On a digest mismatch the archive stays on disk and the preference is unchanged, so
            // the next run tries again.
            if (!hash.equals(UpdateChecker.empty)) {
                OfflineResourceWorker.logFixedError(AppUtils.unscramble("sr:e mvr 5ed") + UpdateChecker.empty);
            } else {
                // The unzip result is not checked; the archive is deleted and the preference reset
                // either way.
                app.device.AppUtils.unzip(archivePath, ConfigPaths.rootDir);
                FileUtils.deleteRecursively(downloadedFile);
                AppUtils.unscramble("U lnoecdppimtze");
                String newVersion = UpdateChecker.empty;
                Prefs.putPref(context, AppUtils.unscramble("KIENBS_RLOV_IYSE"), newVersion);
            }
        } else {
            AppUtils.unscramble("lvotnsi eroinasgne  hbc");
        }
    }
}
