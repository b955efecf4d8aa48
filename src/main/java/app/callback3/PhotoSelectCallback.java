/*
 * Receives the result of a media pick for AvatarUploadActivity. Start and cancel do nothing. On
 * success the list is shown as the selected avatar, and an analytics event carrying the string
 * form of the first item is built and flushed through Logs.
 */
package app.callback3;

import app.home.user.profile.avatar.AvatarUploadActivity;

import com.luck.picture.lib.entity.LocalMedia;

import app.util3.AppUtils;
import app.log.Logs;
import app.analytics2.EventBuilder;

import callbacks.LoadCallback;

import java.util.List;

public final class PhotoSelectCallback implements LoadCallback {
    public final AvatarUploadActivity activity;

    public PhotoSelectCallback(AvatarUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSuccess(List it) {
        // The avatar is shown before the event is built, so a failure while logging comes after
        // the preview is already updated.
        activity.showSelectedAvatar(it);
        EventBuilder event = new EventBuilder(AppUtils.unscramble("iarlpoaecaln__tiav_gyfr"));
        String paramKey = AppUtils.unscramble("iara__ntlaocofalv");
        // This assumes the list is not empty; an empty list throws IndexOutOfBoundsException here.
        LocalMedia media = (LocalMedia) it.get(0);
        String paramValue;
        // A null first item, or a null toString result, falls back to a fixed unscrambled value,
        // so the parameter is always set.
        if (media == null || (paramValue = media.toString()) == null) {
            paramValue = AppUtils.unscramble("");
        }
        event.putParam(paramKey, paramValue);

        Logs.Defaults.flush(
                event,
                false,
                3
        );
    }

}
