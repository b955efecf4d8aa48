/*
 * Handles the picker's result. It takes the first chosen file and refuses one above a size limit
 * with a toast. Otherwise it picks a readable path, logs an analytics event, and starts
 * UploadCoroutine on the IO dispatcher in the view model's scope. It then shows the activity's
 * session dialog while the activity is still alive. onStart and onCancel do nothing.
 */
package app.ui3;

import android.app.Dialog;
import android.os.Build;

import androidx.lifecycle.ViewModelKt;

import app.analytics2.EventBuilder;
import trackparams.StringParam;
import app.home.live.ui.pages.tabs.SearchActivity;
import app.live.upload.UploadCoroutine;
import app.live.upload.UploadViewModel2;
import app.log.Reporter;
import app.upload2.StatusViewUtils;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ToastUtils;

import com.normetra.app.live.R;
import com.luck.picture.lib.entity.LocalMedia;

import callbacks.LoadCallback;

import java.util.List;

import kotlin.Lazy;

public final class MediaSelectionListener implements LoadCallback {
    public final SearchActivity host;

    public MediaSelectionListener(SearchActivity host) {
        this.host = host;
    }

    @Override
    public final void onSuccess(List selectedList) {
        Logger2 logger = Logger2.instance;
        logger.debug(AppUtils.unscramble("xolgs-h"), selectedList.toString());
        // An empty list or a null first entry ends the call before any toast, upload or dialog.
        if (selectedList.isEmpty()) return;
        LocalMedia media = (LocalMedia) selectedList.get(0);
        if (media == null) return;
        long size = media.getSize();
        // The check is strict: a size of 104857600 passes, while 104857601 shows the toast and
        // nothing else runs.
        if (size > 104857600) {
            Lazy lazy = ToastUtils.mainLooperLazy;
            ToastUtils.showShort(StatusViewUtils.getString2(R.string.t6f));
            return;
        }
        String tag = SearchActivity.TAG;
        SearchActivity activity = host;
        UploadViewModel2 viewModel = activity.getViewModel();
        LocalMedia selected = (LocalMedia) selectedList.get(0);
        viewModel.getClass();
        if (selected != null) {
            long fileSize = selected.getSize();
            String path;
            // Path order is the cropped file first, then the compressed file, then on Android Q
            // and later the Q path falling back to the real path, and otherwise the plain path. A
            // file that is both cropped and compressed uploads the cropped one.
            if (selected.isCut()) {
                path = selected.getCutPath();
            } else if (selected.isCompressed()) {
                path = selected.getCompressPath();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String uriPath = selected.getAndroidQToPath();
                if (uriPath == null) uriPath = selected.getRealPath();
                path = uriPath;
            } else {
                path = selected.getPath();
            }
            // With no path, the event and the upload are skipped, but the dialog below is still
            // shown.
            if (path != null) {
                // type is one of two tags, chosen by whether the MIME type contains a fixed
                // substring; the same tag goes into both the analytics event and the upload.
                String type = kotlin.text.StringsKt.contains(selected.getMimeType(), AppUtils.unscramble("imgea"), false)
                        ? AppUtils.unscramble("p") : AppUtils.unscramble("v");
                EventBuilder analytics = new EventBuilder(AppUtils.unscramble("fadebkec"));
                analytics.putParam(StringParam.put("type", analytics, type, "size"), String.valueOf(fileSize));
                Reporter.Logs.flush(analytics, false, 3);
                // launch returns at once; the upload runs in the view model's scope, so it is
                // cancelled along with that view model rather than with this listener.
                kotlinx.coroutines.BuildersKt.launch(
                    ViewModelKt.getViewModelScope(viewModel),
                    kotlinx.coroutines.Dispatchers.getIO(),
                    kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new UploadCoroutine(viewModel, path, type, fileSize, null));
            }
        }
        // The dialog is shown only while the activity is neither finishing nor destroyed, so no
        // dialog is attached to an activity that is going away.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        Object dialog = activity.getSessionHelper();
        ((Dialog) dialog).show();
    }

    @Override public void onStart() {}
    @Override public void onCancel() {}
}
