// Stand-in for the IM UI kit's image helper (the UI kit is not served): a picked image is scaled
// down to at most MAX_SIDE pixels a side and stored as a JPEG named by the MD5 of its bytes; its
// thumbnail, at most THUMB_SIDE a side, goes beside it with a "thumb_" prefix.
package com.netease.nim.uikit.common.util.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.netease.nim.base.common.storage.StorageType;
import com.netease.nim.base.common.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.MD5;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtil {
    private static final int MAX_SIDE = 1280;
    private static final int THUMB_SIDE = 270;

    private ImageUtil() {
    }

    public static boolean isGif(String extension) {
        return "gif".equalsIgnoreCase(extension);
    }

    /** The scaled JPEG copy of file, or null when it is no readable image or can't be written. */
    public static File getScaledImageFileWithMD5(File file, String mimeType) {
        Bitmap bitmap = decodeScaled(file, MAX_SIDE);
        if (bitmap == null) {
            return null;
        }
        File target = new File(StorageUtil.getWritePath(MD5.getStreamMD5(file.getPath()) + ".jpg", StorageType.TYPE_IMAGE));
        return save(bitmap, target) ? target : null;
    }

    /** Writes the thumbnail of image beside it; gives it, or null when that fails. */
    public static File makeThumbnail(File image) {
        Bitmap bitmap = decodeScaled(image, THUMB_SIDE);
        if (bitmap == null) {
            return null;
        }
        File target = new File(image.getParentFile(), "thumb_" + image.getName());
        return save(bitmap, target) ? target : null;
    }

    private static Bitmap decodeScaled(File file, int maxSide) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded = BitmapFactory.decodeFile(file.getPath(), options);
        if (decoded == null) {
            return null;
        }
        int side = Math.max(decoded.getWidth(), decoded.getHeight());
        if (side <= maxSide) {
            return decoded;
        }
        float scale = maxSide / (float) side;
        return Bitmap.createScaledBitmap(decoded, Math.round(decoded.getWidth() * scale), Math.round(decoded.getHeight() * scale), true);
    }

    private static boolean save(Bitmap bitmap, File target) {
        try (FileOutputStream out = new FileOutputStream(target)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        } catch (IOException e) {
            return false;
        }
    }
}
