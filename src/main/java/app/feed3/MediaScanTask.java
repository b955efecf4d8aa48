/*
 * Runs one of two background jobs chosen by kind. Kind 0 posts an ErrorWrapper request on the
 * EventBus. The scan path asks the Android media scanner to index the public screen-record storage
 * directory. Errors in the scan path are caught and logged, so run returns normally.
 */
package app.feed3;

import app.events5.EventBus;

import app.core.App;

import app.home.live.video.feed.VideoFeedActivity;

import app.live.features.ErrorWrapper;

import app.util3.AppUtils;

import app.util3.Logger2;

import app.util3.MediaScanListener;

import app.util3.ScreenRecordHelper;

import android.app.Application;
import android.media.MediaScannerConnection;

import com.normetra.app.live.lib_commons.services.live.MediaProjectionService;
import com.normetra.app.live.diagnostics.LiveEventHandler;

import java.io.File;


/**
 * Runs one of two jobs chosen by kind. Any kind other than 0 runs the media scan.
 */
public final class MediaScanTask implements Runnable {

    // Selects which of the tasks below this runnable performs.
    public final int kind;

    public MediaScanTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                int index = VideoFeedActivity.INITIAL_INDEX;
                EventBus bus = EventBus.INSTANCE;
                ErrorWrapper event = new ErrorWrapper(4153, Boolean.TRUE);
                EventBus.postRequest(event);
                return;
            }
            default: {
                String tag = MediaProjectionService.TAG;
                try {
                    File storageDir = ScreenRecordHelper.publicStorageDir();
                    String absolutePath = null;
                    // publicStorageDir can return null, in which case the path stays null and the
                    // scan below is skipped.
                    if (storageDir != null) {
                        absolutePath = storageDir.getAbsolutePath();
                    }
                    // Null, empty or whitespace-only paths skip the scan. scanFile is asynchronous
                    // and reports to MediaScanListener, and the null MIME-type array lets the
                    // scanner infer each type from the file extension.
                    if (absolutePath != null && !kotlin.text.StringsKt.isBlank(absolutePath)) {
                        Application application = App.instance;
                        MediaScanListener listener = new MediaScanListener();
                        MediaScannerConnection.scanFile(application, new String[]{absolutePath}, null, listener);
                    }
                } catch (Exception exception) {
                    Logger2 logger = Logger2.INSTANCE;
                    String logTag = AppUtils.unscramble("MPcHrripaoeeetiledjno");
                    LiveEventHandler.appendAndLogError("ueerpa =lrteGryroald", new StringBuilder(), exception, logger, logTag);
                }
                return;
            }
        }
    }
}
