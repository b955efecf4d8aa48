/*
 * Runs one deferred task on a target object, choosing the task by the kind fixed at construction.
 * The target is cast to the type that kind expects, so a mismatched pair throws ClassCastException
 * when run, and a kind with no case returns without doing anything. The tasks cover camera session
 * shutdown, cache folder size scans, hiding a game overlay, a follow prompt, a screen-record
 * permission dialog, gift selection and large-image checks on an image view.
 */
package app.live.dispatch;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;
import android.widget.ImageView;

import app.analytics2.EventBuilder;
import app.camera2.CameraSessionThread;
import app.chat.session2.GiftPanelFragment;
import app.chatroom2.GameWebHost;
import app.events5.EventBus;
import app.live.features.ErrorWrapper;
import app.events4.EventReporter;
import app.identity.DiskCache;
import app.live.room3.AbstractLiveRoom;
import app.live.room3.WallFollowHolder;
import app.live.room4.PermissionResultLambda;
import app.live.room4.ScreenRecordController;
import app.live.room4.ToggleCallback;
import app.log.Logs;
import app.analytics2.ListAppender;
import app.storage.ActivityUtils;
import app.ui.FullScreenUiKt;
import app.util3.AppResources;
import app.util3.Logger2;
import app.util3.StringDecoder2;

import com.normetra.app.live.R;
import com.normetra.app.live.game.SocialGameViewGroup;
import com.normetra.lib.goldeneye.largeimagemonitor.LeakTracker;
import com.normetra.lib.goldeneye.largeimagemonitor.LargeImageTracker;
import com.normetra.lib.goldeneye.largeimagemonitor.MonitorImageView;
import com.normetra.lib.goldeneye.largeimagemonitor.GiftResource;
import com.opensource.svgaplayer.SVGADrawable;
import kotlin.jvm.functions.Function0;

import java.io.File;

/**
 * Runs one of several posted tasks, selected by {@code kind}.
 */
public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Lets the camera holder run whatever work it deferred.
            case 0:
                ((CameraHolder) obj).runDeferred();
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
                throw null;
            case 3:
                {
                    DiskCache.CacheFolder cacheFolder = (DiskCache.CacheFolder) obj;
                    // listFiles yields null when the folder is missing or unreadable, and the
                    // stored size and count then keep their old values.
                    File[] listFiles = cacheFolder.directory.listFiles();
                    if (listFiles != null) {
                        int length = listFiles.length;
                        long totalSize = 0;
                        int count = 0;
                        for (int i2 = 0; i2 < length; i2++) {
                            File file = listFiles[i2];
                            // The sum is kept as a long, so a folder of more than
                            // Integer.MAX_VALUE bytes does not wrap to a wrong value.
                            totalSize += file.length();
                            count++;
                            // Each file's modification time is recorded, overwriting any earlier
                            // entry for the same file.
                            Long l = file.lastModified();
                            cacheFolder.lastModified.put(file, l);
                        }
                        // The totals replace the previous values rather than adding to them: two
                        // files of 100 and 250 bytes give a size of 350 and a count of 2.
                        cacheFolder.currentSize.set(totalSize);
                        cacheFolder.fileCount.set(count);
                    }
                    return;
                }
            case 5:
                {
                    GameWebHost gameWebHost = (GameWebHost) obj;
                    SocialGameViewGroup socialGameViewGroup = gameWebHost.getGameView();
                    // With no game view attached there is nothing to hide.
                    if (socialGameViewGroup != null) {
                        socialGameViewGroup.setOverlayVisible(gameWebHost.getRoomId(), false);
                    }
                    return;
                }
            case 6:
                {
                    CameraSessionThread cameraSessionThread = (CameraSessionThread) obj;
                    int flags = CameraSessionThread.DEFAULT_FLAGS;
                    try {
                        // A busy thread stops capture through its own method; otherwise the
                        // repeating request is stopped before the session is closed, and each step
                        // rechecks the field for null.
                        if (cameraSessionThread.busy.get()) {
                            cameraSessionThread.stopCapture();
                        } else {
                            CameraCaptureSession session = cameraSessionThread.captureSession;
                            if (session != null) {
                                session.stopRepeating();
                            }
                            CameraCaptureSession session2 = cameraSessionThread.captureSession;
                            if (session2 != null) {
                                session2.close();
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while stopping is logged and reported as an event carrying
                        // the error message, the camera id and the front-camera flag, and that
                        // event is then flushed.
                        Logger2.INSTANCE.e(StringDecoder2.decode("xaHrml-eCearpseh"),
                                StringDecoder2.decode("scaoprrar reotme  ") + e.getMessage());
                        EventBuilder eventBuilder = new EventBuilder(StringDecoder2.decode("anoicoderrt_c"));
                        eventBuilder.putParam(ListAppender.append("soru_hedrotnrw", eventBuilder, StringDecoder2.decode("scuia_tnbo"), "erorr"),
                                String.valueOf(e.getMessage()));
                        eventBuilder.putParam(StringDecoder2.decode("cdi"), cameraSessionThread.cameraId);
                        eventBuilder.putParam(StringDecoder2.decode("rsrevee"), String.valueOf(cameraSessionThread.useFrontCamera));
                        Logs.Defaults.flush(eventBuilder, false, 3);
                    }
                    return;
                }
            case 7:
                {
                    Function0 invokable = (Function0) obj;
                    String tag = AbstractLiveRoom.TAG;
                    // Runs the posted function on whichever thread runs this task.
                    invokable.invoke();
                    return;
                }
            case 8:
                {
                    WallFollowHolder wallFollowHolder = (WallFollowHolder) obj;
                    String tag = WallFollowHolder.LOG_TAG;
                    // The start time is stamped on every run, whether or not the holder is active.
                    wallFollowHolder.startTime = System.currentTimeMillis();
                    // An inactive holder only logs; an active one posts an event with code 4167,
                    // clears its flag and schedules a hide with 400, so a second run in a row
                    // takes the logging branch.
                    if (!wallFollowHolder.active) {
                        Logger2 logger2 = Logger2.INSTANCE;
                        String message = StringDecoder2.decode("eNogdLfnx eolrm.dtocatrsiaR=oeennea");
                        logger2.d(WallFollowHolder.LOG_TAG, message);
                    } else {
                        EventBus eventBus = EventBus.INSTANCE;
                        EventBus.post(new ErrorWrapper(4167, null));
                        wallFollowHolder.active = false;
                        wallFollowHolder.scheduleHide(400L);
                    }
                    return;
                }
            case 9:
                {
                    ScreenRecordController screenRecordController = (ScreenRecordController) obj;
                    Handler handler = ActivityUtils.MAIN_HANDLER;
                    // The event and the dialog are both skipped when isUnavailable reports the
                    // host as unavailable.
                    if (!ActivityUtils.isUnavailable(screenRecordController.host)) {
                        EventReporter.reportMotionEvent(StringDecoder2.decode("show"));
                        // The dialog takes three app strings and two callbacks: the shared
                        // ToggleCallback and a PermissionResultLambda bound to this controller.
                        FullScreenUiKt.showDialog(screenRecordController.host, AppResources.getAppString(R.string.teu), null,
                                AppResources.getAppString(R.string.teo), AppResources.getAppString(R.string.ten),
                                ToggleCallback.INSTANCE, new PermissionResultLambda(screenRecordController), 20);
                    }
                    return;
                }
            case 10:
                ((GiftPanelFragment) obj).selectGiftById();
                return;
            case 11:
                {
                    LeakTracker task = (LeakTracker) obj;
                    // If the view reference yields null, no check runs.
                    ImageView imageView = task.viewRef.get();
                    if (imageView != null) {
                        try {
                            Drawable drawable = task.imgD;
                            Drawable extraDrawable = task.bgD;
                            // An SVGA drawable is checked only if the gift resources know it, and
                            // the task then returns without checking the background drawable.
                            if (drawable instanceof SVGADrawable) {
                                if (GiftResource.instance().findInfoByDrawable((SVGADrawable) drawable) != null) {
                                    MonitorImageView.Companion.checkImage(imageView, null, drawable,
                                            StringDecoder2.decode("dbwaaerl"), 0, 15);
                                }
                                return;
                            }
                            // Other images are registered with the large-image tracker before the
                            // image and background drawables are checked separately.
                            LargeImageTracker.Companion.getInstance().track(imageView);
                            if (drawable != null) {
                                String str;
                                try {
                                    str = task.imgRes <= 0 ? StringDecoder2.decode("")
                                            : "res://" + imageView.getResources().getResourceName(task.imgRes);
                                } catch (Resources.NotFoundException e) {
                                    str = StringDecoder2.decode("");
                                }
                                MonitorImageView.Companion.checkImage(imageView, str, drawable,
                                        StringDecoder2.decode("dbwaaerl"), task.imgRes, 15);
                                // The id is cleared after its check, so a later run without a new
                                // id takes the fallback name.
                                task.imgRes = 0;
                            }
                            if (extraDrawable != null) {
                                String str;
                                try {
                                    // The background drawable gets the same naming and fallback as
                                    // the image drawable.
                                    str = task.bgRes <= 0 ? StringDecoder2.decode("")
                                            : "res://" + imageView.getResources().getResourceName(task.bgRes);
                                } catch (Resources.NotFoundException e) {
                                    str = StringDecoder2.decode("");
                                }
                                MonitorImageView.Companion.checkImage(imageView, str, extraDrawable,
                                        StringDecoder2.decode("braugkodcn"), task.bgRes, 15);
                                // Cleared for the same reason as the image id.
                                task.bgRes = 0;
                            }
                        } catch (Exception e) {
                            // Any failure in the check is logged under the tracker's tag and does
                            // not propagate to the caller.
                            app.util3.Logger2.INSTANCE.e(LargeImageTracker.TAG, e.toString());
                        }
                    }
                    return;
                }
        }
    }
}
