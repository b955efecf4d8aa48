package mediameta;

import android.content.Context;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.InputStream;

/**
 * Stand-in for PictureSelector's orientation fix (the picker library is not served): a picked
 * image whose EXIF orientation is turned a quarter (when changeImage), or a video whose rotation
 * is 90 or 270 degrees (when changeVideo), gets its width and height swapped. listener is not
 * called back; every caller passes null.
 */
public final class MediaMeta {
    private static final String TAG = "MediaMeta";

    private MediaMeta() {
    }

    public static void applyOrientation(Context context, LocalMedia media, boolean changeImage, boolean changeVideo, Object listener) {
        String mimeType = media.getMimeType();
        if (mimeType == null || media.getPath() == null) {
            return;
        }
        Uri uri = Uri.parse(media.getPath());
        boolean quarterTurn = false;
        try {
            if (changeImage && mimeType.startsWith("image")) {
                try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
                    if (stream != null) {
                        int orientation = new ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        quarterTurn = orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270
                                || orientation == ExifInterface.ORIENTATION_TRANSPOSE || orientation == ExifInterface.ORIENTATION_TRANSVERSE;
                    }
                }
            } else if (changeVideo && mimeType.startsWith("video")) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(context, uri);
                    String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    quarterTurn = "90".equals(rotation) || "270".equals(rotation);
                } finally {
                    retriever.release();
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "cannot read the orientation of " + uri, e);
        }
        if (quarterTurn) {
            int width = media.getWidth();
            media.setWidth(media.getHeight());
            media.setHeight(width);
        }
    }
}
