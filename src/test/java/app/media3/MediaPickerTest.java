package app.media3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import callbacks.LoadCallback;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaPickerTest {

    /** A gallery whose items are JPEGs of 640x480 at /sdcard/ID.jpg, in the column order asked. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"/sdcard/" + uri.getLastPathSegment() + ".jpg", "image/jpeg", 100L, 640, 480});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final List<LocalMedia> picked = new ArrayList<>();
    private boolean cancelled;

    private ShadowActivity openPicker() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MediaPicker.open(host, false, new LoadCallback<LocalMedia>() {
            @Override
            public void onSuccess(List<LocalMedia> data) {
                picked.addAll(data);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCancel() {
                cancelled = true;
            }
        });
        Intent started = shadowOf(host).getNextStartedActivity();
        return shadowOf(Robolectric.buildActivity(PictureSelectorActivity.class, started).setup().get());
    }

    @Test
    public void aPickHandsBackAtMostNineItemsReadFromTheGallery() {
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        ShadowActivity picker = openPicker();
        ShadowActivity.IntentForResult request = picker.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertTrue(request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        ClipData clip = ClipData.newRawUri("", Uri.parse("content://gallery/1"));
        for (int i = 2; i <= 10; i++) {
            clip.addItem(new ClipData.Item(Uri.parse("content://gallery/" + i)));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        picker.receiveResult(request.intent, Activity.RESULT_OK, result);

        assertEquals(9, picked.size());
        LocalMedia first = picked.get(0);
        assertEquals("content://gallery/1", first.getPath());
        assertEquals("/sdcard/1.jpg", first.getRealPath());
        assertEquals("image/jpeg", first.getMimeType());
        assertEquals(640, first.getWidth());
    }

    @Test
    public void aCancelledPickTellsTheCallback() {
        ShadowActivity picker = openPicker();
        picker.receiveResult(picker.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        assertTrue(cancelled);
        assertTrue(picked.isEmpty());
    }
}
