package app.dialog6;

import android.app.Activity;
import android.content.Intent;

import callbacks.LoadCallback;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;

/**
 * Stand-in for PictureSelector's entry point (the picker library is not served): bD(chooseMode)
 * picks from the gallery and ab(chooseMode) asks for a camera shot (0 images and videos, 1 images,
 * 2 videos); the stand-in has no camera, so both open the platform's picker. Both give a Request; its y is the config, and ab(listener) opens the stand-in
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

        /** The selector's look; the platform picker keeps its own, so the request is unchanged. */
        public Request bD() {
            return this;
        }

        /** The crop's width to height. */
        public Request ct(int x, int y) {
            this.y.aspectRatioX = x;
            this.y.aspectRatioY = y;
            return this;
        }

        /** Whether a crop is asked for. */
        public Request aZ(boolean crop) {
            y.enableCrop = crop;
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
