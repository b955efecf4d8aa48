/*
 * Handles the media picker result for AvatarEditActivity, and only onSuccess acts. For a non-empty
 * list it shows the activity's loading dialog and records an analytics event with the first item's
 * text form. It then launches AvatarUploader on the view model scope with the IO dispatcher to
 * upload that same first item. Items after the first are ignored, and an empty list does nothing.
 */
package app.ui3;

import android.os.Handler;

import com.luck.picture.lib.entity.LocalMedia;

import app.analytics2.EventBuilder;
import app.home.feature.ui.page.AvatarEditActivity;
import app.live.upload.AvatarUploader;
import app.live.upload.ChatUploadViewModel;
import app.log.Logs;
import app.storage.ActivityUtils;
import app.util3.AppUtils;
import callbacks.LoadCallback;
import coroutines.CoroutineLauncher;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

public final class MediaSelectCallback implements LoadCallback {
    public final AvatarEditActivity host;

    public MediaSelectCallback(AvatarEditActivity avatarEditActivity) {
        this.host = avatarEditActivity;
    }

    @Override // callbacks.LoadCallback
    public final void onStart() {
    }

    @Override // callbacks.LoadCallback
    public final void onCancel() {
    }

    @Override // callbacks.LoadCallback
    public final void onSuccess(List result) {
        if (!result.isEmpty()) {
            Handler handler = ActivityUtils.mainHandler;
            AvatarEditActivity activity = this.host;
            // The dialog is skipped for a finishing or destroyed activity, but the event and
            // upload below still run.
            if (!ActivityUtils.isFinishingOrDestroyed(activity)) {
                int i = AvatarEditActivity.defaultCode;
                activity.getLoadingDialog().show();
            }
            EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("mmtl_vcfakae_a_rcri"));
            String unscramble = AppUtils.unscramble("iara__ntlaocofalv");
            LocalMedia localMedia = (LocalMedia) result.get(0);
            // A null first entry is logged with the fallback value instead of failing on toString.
            String localMedia2 = localMedia != null ? localMedia.toString() : null;
            if (localMedia2 == null) {
                localMedia2 = AppUtils.unscramble("");
            }
            eventBuilder.putParam(unscramble, localMedia2);
            Logs.Defaults.flush(eventBuilder, false, 3);
            ChatUploadViewModel chatUploadViewModel = activity.uploadViewModel;
            if (chatUploadViewModel == null) {
                chatUploadViewModel = null;
            }
            LocalMedia media = (LocalMedia) result.get(0);
            chatUploadViewModel.getClass();
            // The upload coroutine belongs to the view model's scope, so its lifetime follows the
            // view model, not the activity.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(chatUploadViewModel), Dispatchers.getIO(), null, new AvatarUploader(chatUploadViewModel, media, null), 2);
        }
    }
}
