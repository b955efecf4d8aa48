package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import callbacks.LoadCallback;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector's picking screen (the picker library is not served): it opens the
 * platform's picker (ACTION_GET_CONTENT with the MIME type of the config's chooseMode, several
 * items when selectionMode is 2), reads the picked items back as LocalMedia into Tf_3, and QV() hands
 * them to PictureSelectionConfig.listener; acz(), a pick cancelled or empty, calls its onCancel().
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
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, y.selectionMode == 2);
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
        if (requestCode != Yq) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            acz();
            return;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Tf_3.add(read(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            Tf_3.add(read(data.getData()));
        }
        if (Tf_3.isEmpty()) {
            acz();
        } else {
            QV(Tf_3);
        }
    }

    /** The item that uri names: its uri as path, and its file path, MIME type and size where known. */
    private LocalMedia read(Uri uri) {
        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        media.setMimeType(getContentResolver().getType(uri));
        if ("file".equals(uri.getScheme())) {
            media.setRealPath(uri.getPath());
        }
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int size = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (size >= 0 && !cursor.isNull(size)) {
                    media.setSize(cursor.getLong(size));
                }
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0) {
                    media.setRealPath(cursor.getString(data));
                }
            }
        }
        return media;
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

    /** Hands the picked items to the listener and closes; several tells that more than one was asked for. */
    public void aep(List<LocalMedia> picked, boolean several) {
        QV(picked);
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
