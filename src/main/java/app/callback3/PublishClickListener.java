/*
 * Click handler for the publish button of AvatarUploadActivity. If updateConfirmButton returns
 * true, it logs an analytics event carrying the selected media, shows the loading dialog and
 * launches AvatarUploadCoroutine in GlobalScope with that media. Otherwise it opens the avatar
 * picker. In both cases the view is locked for 600 ms to absorb repeat taps.
 */
package app.callback3;

import app.home.user.profile.avatar.AvatarUploadActivity;

import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;

import app.base.LayoutDirDialog;
import app.live.upload.UploadViewModel;
import app.live.upload.AvatarUploadCoroutine;

import app.util3.AppUtils;
import app.log.Logs;
import app.analytics2.EventBuilder;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.GlobalScope;

public final class PublishClickListener implements View.OnClickListener {
    public final View view;
    public final AvatarUploadActivity activity;


    public PublishClickListener(TextView view, AvatarUploadActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.view.setClickable(false);
        AvatarUploadActivity activity = this.activity;
        // The result of updateConfirmButton decides the branch. When it returns false, the click
        // opens the picker instead of uploading.
        if (activity.updateConfirmButton()) {
            EventBuilder event = new EventBuilder(AppUtils.unscramble("iarfftno_manoavcr_i"));
            String paramKey = AppUtils.unscramble("iara__ntlaocofalv");
            LocalMedia media = activity.selectedMedia;
            String paramValue;
            // A null selection, or a null toString result, falls back to a fixed unscrambled
            // value, so the parameter is always present.
            if (media == null || (paramValue = media.toString()) == null) {
                paramValue = AppUtils.unscramble("");
            }
            event.putParam(paramKey, paramValue);

            Logs.Defaults.flush(
                    event,
                    false,
                    3
            );
            // loadingDialog may be null. In that case the upload still starts, just without a
            // visible dialog.
            LayoutDirDialog dialog = activity.loadingDialog;
            if (dialog != null) {
                dialog.show();
            }

            UploadViewModel viewModel = activity.avatarViewModel;

            LocalMedia selected = activity.selectedMedia;
            String path = AppUtils.unscramble("");
            // currentPath is cleared on the view model just before the coroutine is launched.
            viewModel.currentPath = null;
            // GlobalScope is not bound to the activity lifecycle, so the upload keeps running if
            // the activity is destroyed. selectedMedia is read again just above and handed to the
            // coroutine.
            CoroutineLauncher.launch(
                    GlobalScope.INSTANCE,
                    null,
                    null,
                    new AvatarUploadCoroutine(viewModel, selected, path, null),
                    3
            );
        } else {
            activity.pickAvatar();
        }

        // The re-enable is posted after either branch, so the 600 ms lock applies whether the
        // click uploaded or opened the picker.
        this.view.postDelayed(new PublishReenableRunnable(this.view), 600L);
    }
}
