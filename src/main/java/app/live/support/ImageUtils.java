/*
 * Turns image files into strings. md5OfFile hashes a file's bytes into lowercase hex.
 * loadImageAsBase64 decodes a downsampled bitmap, fixes its EXIF orientation through rotateBitmap,
 * and returns the JPEG bytes as base64 text. Checked exceptions from opening files, digest setup
 * and EXIF reading escape undeclared through sneakyThrow. Read errors in the hash loop and
 * compression errors instead lead to a null result.
 */
package app.live.support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import androidx.exifinterface.media.ExifInterface;
import app.util3.AppUtils;
import app.util3.Logger2;
import logging.LogAppender;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public final class ImageUtils {

    public static String md5OfFile(String str) {
        // The digest algorithm is named by a decoded string. Any exception not caught inside the
        // method reaches the outer catch and is rethrown unchanged.
        try {
            String result = null;
            File file = null;
            try {
                file = new File(str);
            } catch (Exception e) {
            }
            // The File constructor throws on a null path, and the empty catch leaves file null, so
            // a null path returns null here.
            if (file == null) {
                return null;
            }
            // A missing path or a directory returns null before any stream is opened.
            if (!file.isFile()) {
                return null;
            }
            MessageDigest messageDigest = MessageDigest.getInstance(AppUtils.decode("M5D"));
            FileInputStream fileInputStream = new FileInputStream(file);
            byte[] bArr = new byte[1024];
            try {
                while (true) {
                    // Reads in 1024-byte chunks and feeds only the bytes actually read into the
                    // digest, so a short last chunk adds no stale data.
                    int read = fileInputStream.read(bArr, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    messageDigest.update(bArr, 0, read);
                }
                fileInputStream.close();
            } catch (Exception e) {
                // A read failure closes the stream and returns null rather than a hash of part of
                // the file.
                e.printStackTrace();
                try {
                    fileInputStream.close();
                } catch (IOException closeException) {
                }
                return null;
            }
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder(AppUtils.decode(""));
            if (digest != null && digest.length != 0) {
                for (byte b : digest) {
                    // Masking with 255 maps each byte to 0..255 so negative bytes print correctly,
                    // and single hex digits are zero-padded. Byte -1 becomes ff and byte 10
                    // becomes 0a.
                    String hexString = Integer.toHexString(b & 255);
                    if (hexString.length() < 2) {
                        sb.append(0);
                    }
                    sb.append(hexString);
                }
                result = sb.toString();
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Applies the EXIF orientation to the bitmap; the source is recycled when a new bitmap is made
    public static Bitmap rotateBitmap(Bitmap bitmap, int i) {
        Matrix matrix = new Matrix();
        LogAppender.appendAndLogInt("otnn=teiaori", new StringBuilder(), i, Logger2.INSTANCE, AppUtils.decode("dl-daqpou"));
        // EXIF orientation codes are handled as follows: 2 mirrors horizontally, 3 turns 180
        // degrees, 6 turns 90, and 8 turns -90. Codes 4, 5 and 7 rotate and then mirror. Any other
        // value returns the input untouched and unrecycled.
        switch (i) {
            case 2:
                matrix.setScale(-1.0f, 1.0f);
                break;
            case 3:
                matrix.setRotate(180.0f);
                break;
            case 4:
                matrix.setRotate(180.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case 5:
                matrix.setRotate(90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case 6:
                // Calling postRotate on the fresh identity matrix has the same effect as
                // setRotate.
                matrix.postRotate(90.0f);
                break;
            case 7:
                matrix.setRotate(-90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            case 8:
                matrix.setRotate(-90.0f);
                break;
            default:
                return bitmap;
        }
        Bitmap bitmapCreateBitmap;
        try {
            // On success the source bitmap is recycled, so callers must stop using it. On
            // OutOfMemoryError the recycle is skipped, the source stays valid, and null is
            // returned.
            bitmapCreateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            bitmapCreateBitmap = null;
        }
        return bitmapCreateBitmap;
    }

    // Decodes the image downsampled below 1024px, applies its orientation and returns it as base64 JPEG
    public static String loadImageAsBase64(String str) {
        try {
            String result = null;
            ByteArrayOutputStream outputStream = null;
            // A null path returns null. A file that cannot be decoded also returns null, after the
            // second decode.
            if (str == null) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            int sampleSize = 1;
            // The first decode only fills outWidth and outHeight, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(str, options);
            int outHeight = options.outHeight;
            int outWidth = options.outWidth;
            // The sample size doubles while both halved sides still reach 1024 at the current
            // size. For 4000x3000, the halves are 2000x1500, which gives size 2 and a 2000x1500
            // bitmap. For 5000x800 the size stays 1, because the half height of 400 is under 1024.
            if (outHeight > 1024 || outWidth > 1024) {
                int halfHeight = outHeight / 2;
                int halfWidth = outWidth / 2;
                while (halfHeight / sampleSize >= 1024 && halfWidth / sampleSize >= 1024) {
                    sampleSize *= 2;
                }
            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(str, options);
            if (bitmap == null) {
                return null;
            }
            // The orientation defaults to 0 when the tag is absent, and rotateBitmap passes 0
            // through unchanged.
            int orientation = new ExifInterface(str).getAttributeInt(AppUtils.decode("Otnaioirnte"), 0);
            try {
                Bitmap rotated = rotateBitmap(bitmap, orientation);
                outputStream = new ByteArrayOutputStream();
                // If rotation ran out of memory, nothing is compressed and the returned base64
                // holds no image data.
                if (rotated != null) {
                    rotated.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
                outputStream.flush();
                outputStream.close();
                // Flag 2 is Base64.NO_WRAP, so the encoded text contains no line breaks.
                result = Base64.encodeToString(outputStream.toByteArray(), 2);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast checks nothing and the original throwable
        // propagates whether it is checked or not. The RuntimeException return type only lets
        // callers write throw in front of the call.
        throw (T) thrown;
    }
}
