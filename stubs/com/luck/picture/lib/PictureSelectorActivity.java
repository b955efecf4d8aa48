package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;

import app.dialog6.MediaUtils;

import callbacks.LoadCallback;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector's picking screen (the picker library is not served): it opens the
 * platform's picker (ACTION_GET_CONTENT with the MIME type of the config's chooseMode, several
 * items when selectionMode is 2 and maxSelectNum more than one), reads up to maxSelectNum of the
 * picked items back as LocalMedia into Tf_3 (through the app's MediaUtils.queryLocalMedia), and QV()
 * hands them to PictureSelectionConfig.listener; acz(), a pick cancelled or empty, calls its
 * onCancel(). A preview that it opened (requests 69, 609 and 166) and that is confirmed hands its
 * list on the same way.
 */
public class PictureSelectorActivity extends Activity {
    public static int Yq = 909;

    /** The settings of this pick. */
    public PictureSelectionConfig y;
    /** The picked items. */
    public final ArrayList<LocalMedia> Tf_3 = new ArrayList<>();
    /**
     * The audio preview's handler, its progress runnable and its dialog, which callers stop and
     * close on a dismiss; this stand-in plays no preview, so they stay null until one is set.
     */
    public android.os.Handler pw;
    public Runnable Wo;
    public android.app.Dialog Qu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        y = PictureSelectionConfig.current;
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(mimeType(y.chooseMode));
            if (y.chooseMode == 0) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*", "video/*"});
            }
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, y.selectionMode == 2 && y.maxSelectNum > 1);
            startActivityForResult(intent, Yq);
        }
    }

    private static String mimeType(int chooseMode) {
        switch (chooseMode) {
            case 1:
                return "image/*";
            case 2:
                return "video/*";
            case 3:
                return "audio/*";
            default:
                return "*/*";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 69 || requestCode == 609 || requestCode == 166) {
            List<LocalMedia> confirmed = resultCode == RESULT_OK && data != null
                    ? data.getParcelableArrayListExtra(PicturePreviewActivity.SELECT_LIST) : null;
            if (confirmed != null && !confirmed.isEmpty()) {
                QV(confirmed);
            }
            return;
        }
        if (requestCode != Yq) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            acz();
            return;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && Tf_3.size() < y.maxSelectNum; i++) {
                add(MediaUtils.queryLocalMedia(this, clip.getItemAt(i).getUri()));
            }
        } else {
            add(MediaUtils.queryLocalMedia(this, data.getData()));
        }
        if (Tf_3.isEmpty()) {
            acz();
        } else {
            QV(Tf_3);
        }
    }

    /** Keeps an item that could be read. */
    private void add(LocalMedia media) {
        if (media != null) {
            Tf_3.add(media);
        }
    }

    /** Hands the picked items to the listener and closes. */
    public void QV(List<LocalMedia> picked) {
        LoadCallback listener = PictureSelectionConfig.listener;
        if (listener != null) {
            listener.onSuccess(new ArrayList<>(picked));
        }
        setResult(RESULT_OK);
        finish();
    }

    /** Closes with nothing picked: the listener's onCancel(). */
    public void acz() {
        LoadCallback listener = PictureSelectionConfig.listener;
        if (listener != null) {
            listener.onCancel();
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}
