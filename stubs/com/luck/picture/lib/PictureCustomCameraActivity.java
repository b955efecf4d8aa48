package com.luck.picture.lib;

import android.app.Activity;

import callbacks.LoadCallback;

import com.luck.picture.lib.config.PictureSelectionConfig;

/**
 * Stand-in for PictureSelector's camera screen (a camera, which is not rebuilt): it shows no preview
 * and takes no picture. Oa() closes it; wZ(), the capture bar's tap, has nothing to shoot with, so
 * it closes it as cancelled (the listener's onCancel()). vq is a flag that the app's handlers
 * set; xs is the library's static value that they read and drop.
 */
public class PictureCustomCameraActivity extends Activity {
    public static int xs;

    public boolean vq;

    public void Oa() {
        finish();
    }

    public void wZ() {
        LoadCallback listener = PictureSelectionConfig.listener;
        if (listener != null) {
            listener.onCancel();
        }
        Oa();
    }
}
