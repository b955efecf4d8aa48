package app.dialog6;

import android.app.Activity;
import android.content.Intent;

import callbacks.LoadCallback;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;

/**
 * The media picker's entry point: bD(chooseMode) picks from the gallery and ab(chooseMode) asks for a
 * camera shot (0 images and videos, 1 images, 2 videos); with no camera here, both pick from the
 * gallery. Both give a Request whose config y the caller fills; its ab(listener) opens
 * PictureSelectorActivity, which hands the picked items to the listener.
 */
public final class qI {
    private final Activity activity;

    public qI(Activity activity) {
        this.activity = activity;
    }

    public Request bD(int chooseMode) {
        return new Request(chooseMode);
    }

    public Request ab(int chooseMode) {
        return new Request(chooseMode);
    }

    /** One pick: its config, and the call that opens the picker. */
    public final class Request {
        public final PictureSelectionConfig y = new PictureSelectionConfig();

        Request(int chooseMode) {
            y.chooseMode = chooseMode;
        }

        /** The picker's look; the picker keeps its own, so the request is unchanged. */
        public Request bD() {
            return this;
        }

        /** The crop's width to height; the picker crops nothing, so the request is unchanged. */
        public Request ct(int x, int y) {
            return this;
        }

        /** Whether the picker fills the screen; it always does, so the request is unchanged. */
        public Request aZ(boolean fullScreen) {
            return this;
        }

        /** Opens the picker; listener gets the picked items, or onCancel(). */
        public void ab(LoadCallback listener) {
            PictureSelectionConfig.current = y;
            PictureSelectionConfig.listener = listener;
            activity.startActivity(new Intent(activity, PictureSelectorActivity.class));
        }
    }
}
