/*
 * Compresses images picked as LocalMedia into files in an output directory. Results are delivered
 * to a listener on the main thread through handleMessage. A Builder collects the settings and
 * wraps each media in a LocalMediaSource; build copies these into a compressor whose Handler runs
 * on the main looper. compressImage handles one source: it picks the input path and derives an
 * extension and output file. It returns existing or small files untouched and copies or caches
 * GIFs; any other image is downsampled, rotated by its orientation value and re-encoded.
 */
package media.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.gif.GifCacheHelper;
import app.mediautil.AndroidVersionUtil;
import app.mediautil.FileNameUtil;
import app.mediautil.UniqueNameUtil;
import app.picker.CompressResultCallback;
import app.util3.AppUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ImageCompressor implements Handler.Callback {
    /**
     * Set to -1 by build.
     */
    public int currentIndex;

    public ArrayList results;
    /**
     * Output directory. When it is empty, compressImage fills it from getOutputDirectory and keeps
     * it for later calls.
     */
    public String outputPath;
    public int total;
    /**
     * Optional fixed output name. When it is empty, the name generated under outputPath is used.
     */
    public String fileName;
    public List<LocalMedia> medias;
    public ArrayList tasks;
    public MediaListener listener;
    public Handler handler;
    /**
     * Size threshold in kilobytes. Existing originals at or below maxSizeKb * 1024 bytes are
     * returned unchanged, and a value of 0 or less turns that shortcut off. createBuilder sets it
     * to 100.
     */
    public int maxSizeKb;
    /**
     * Encoding quality. ImageSource turns 0 or less into 80, and compressImage also replaces
     * anything above 100 with 80.
     */
    public int quality;
    public boolean compressToPng;
    /**
     * When set, fileName is used as it is even for several media; otherwise it is made unique
     * unless total is 1.
     */
    public boolean useOriginalName;

    /**
     * Returns the app's external Pictures directory, or null if it is unavailable or cannot be
     * created. An error is logged only when the directory is null and logging is enabled for the
     * tag.
     */
    public static File getOutputDirectory(Context context) {
        File mediaDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (mediaDir != null) {
            // mkdirs returns false when the directory already exists, so the exists and
            // isDirectory checks keep that case. Null comes back only when creation failed and no
            // directory is there.
            return (!mediaDir.mkdirs() && (!mediaDir.exists() || !mediaDir.isDirectory()))
                    ? null : mediaDir;
        } else if (Log.isLoggable(AppUtils.unscramble("Luanb"), Log.ERROR)) {
            Log.e(AppUtils.unscramble("Luanb"), AppUtils.unscramble("dlsci e cdnak uthsdrfeuia  lil"));
        }
        return null;
    }

    /**
     * The three lists are created here because setMediaList appends to tasks. quality stays 0 and
     * later falls back to 80; maxSizeKb defaults to 100.
     */
    public static Builder createBuilder(Context context) {
        Builder builder = new Builder();
        builder.maxSizeKb = 100;
        builder.context = context;
        builder.results = new ArrayList();
        builder.medias = new ArrayList();
        builder.tasks = new ArrayList();
        return builder;
    }

    @Override
    public final boolean handleMessage( Message msg) {
        // Without a listener, messages are left unhandled. Both cases cast listener to
        // CompressResultCallback, so the listener must be that type.
        if (listener == null) return false;
        switch (msg.what) {
            // what 0 carries the list of output files in obj.
            case 0:
                List files = (List) msg.obj;
                ((CompressResultCallback) listener).target.deliverResult(files);
                break;
            case 2:
                // On failure the original media list is delivered instead
                Throwable t = (Throwable) msg.obj;
                CompressResultCallback callback = (CompressResultCallback) listener;
                callback.target.deliverResult(callback.originalMedia);
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well, as Handler.Callback
        // defines.
        return false;
    }

    /**
     * Returns the output file for one source, or null when a GIF could not be cached. Throws if
     * decoding yields no bitmap or if opening or writing streams fails.
     */
    public final File compressImage(Context context, MediaSource2 source) throws Exception {
        LocalMedia media = source.getMedia();
         String actualPath;
        // Media already compressed and with a compress path set are read from that path; all
        // others use their real path.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            actualPath = media.getCompressPath();
        } else {
            actualPath = media.getRealPath();
        }

        String mediaType = media.getMimeType();
        String ext;
        // The extension comes from the MIME type by replacing its prefix with a fixed string. A
        // blank type or any exception uses a fixed default, and an empty result falls back to
        // MediaType2.getExtension.
        try {
            if (TextUtils.isEmpty(mediaType)) {
                ext = AppUtils.unscramble(".jpg");
            } else if (mediaType.startsWith(AppUtils.unscramble("vieod"))) {
                ext = mediaType.replace(AppUtils.unscramble("v/ieod"), AppUtils.unscramble("."));
            } else {
                ext = mediaType.replace(AppUtils.unscramble("i/mgea"), AppUtils.unscramble("."));
            }
        } catch ( Exception e) {
            ext = AppUtils.unscramble(".jpg");
        }
        if (TextUtils.isEmpty(ext)) {
            ext = MediaType2.getExtension(source);
        }

        if (TextUtils.isEmpty(outputPath)) {
            File outDir = getOutputDirectory(context);
            if (outDir != null) {
                outputPath = outDir.getAbsolutePath();
            }
        }
        String generatedFileName = AppUtils.unscramble("");
        try {
            LocalMedia mediaInfo = source.getMedia();
             String path = mediaInfo.getPath();
             // A size-based name from FileNameUtil is used for media not yet compressed.
             // Otherwise, or when that name is empty, UniqueNameUtil generates one. Any exception
             // leaves the name at its initial value.
             String tempName = FileNameUtil.fromSize(mediaInfo.getWidth(), mediaInfo.getHeight(), path);
            generatedFileName = !TextUtils.isEmpty(tempName) && !mediaInfo.isCompressed()
                    ? outputPath + AppUtils.unscramble("/CM_PI_MG") + tempName + (TextUtils.isEmpty(ext) ? AppUtils.unscramble(".jpg") : ext)
                    : outputPath + AppUtils.unscramble("/") + (UniqueNameUtil.create(AppUtils.unscramble("IM_GC_MP")) + (TextUtils.isEmpty(ext) ? AppUtils.unscramble(".jpg") : ext));
        } catch ( Exception e) {
            e.printStackTrace();
        }
        File outputFile = new File(generatedFileName);
        String imageName = AppUtils.unscramble("");
        // A configured fileName overrides the generated path. It is used directly when
        // useOriginalName is set or when there is only one media; otherwise FileNameUtil makes it
        // unique.
        if (!TextUtils.isEmpty(fileName)) {
            if (useOriginalName || total == 1) {
                imageName = fileName;
            } else {
                imageName = FileNameUtil.makeUnique(fileName);
            }

            if (TextUtils.isEmpty(outputPath)) {
                File mediaDir = getOutputDirectory(context);
                if (mediaDir != null) {
                    outputPath = mediaDir.getAbsolutePath();
                }
            }
            outputFile = new File(outputPath + AppUtils.unscramble("/") + imageName);
        }
         File compressed;
        // An output file that already exists is returned as the result, so nothing is decoded or
        // written again.
        if (outputFile.exists()) {
            compressed = outputFile;
        } else {
             String mimeType = MediaType2.getExtension(source);
            // GIFs are never re-encoded. On scoped storage they come from the compress path or
            // from a cached copy; on other storage the input file itself is returned.
            if (mimeType.startsWith(AppUtils.unscramble(".gif"))) {
                // Handle GIF
                if (AndroidVersionUtil.isScopedStorage()) {
                     String gifPath = null;
                    if (media.isCompressed()) {
                        gifPath = media.getCompressPath();
                    } else {
                        gifPath = GifCacheHelper.cacheGif(context, source.getPath(),
                                media.getWidth(), media.getHeight(), media.getMimeType(), imageName);
                    }
                    // A failed cache gives null, and that null is the method's result.
                    compressed = gifPath != null ? new File(gifPath) : null;
                } else {
                    compressed = new File(actualPath);
                }
            } else {
                // A missing original or one within the size limit is returned as it is
                if (maxSizeKb > 0 && !TextUtils.isEmpty(actualPath)) {
                    File original = new File(actualPath);
                    // maxSizeKb << 10 turns kilobytes into bytes. With the default of 100, any
                    // file of 102400 bytes or less is returned as it is.
                    if (!original.exists() || original.length() <= (long) (maxSizeKb << 10)) {
                        return new File(actualPath);
                    }
                }

                ImageSource imageSource = new ImageSource(source, outputFile, compressToPng, quality);
                BitmapFactory.Options options = new BitmapFactory.Options();

                // Odd dimensions are rounded up to even before the sample size is chosen; for
                // example, 3001x2001 becomes 3002x2002.
                if (imageSource.width % 2 == 1) {
                    imageSource.width++;
                }
                if (imageSource.height % 2 == 1) {
                    imageSource.height++;
                }

                 int longSide = Math.max(imageSource.width, imageSource.height);
                 int shortSide = Math.min(imageSource.width, imageSource.height);
                 float ratio = (float) shortSide / longSide;
                 int sampleSize;

                // Ratios above 0.5625 use sample size 1 below 1664 px and 2 below 4990. They use 4
                // from above 4990 up to 10240, and longSide / 1280 otherwise. For example,
                // 4000x3000 gets 2, while exactly 4990 falls to the last case and gets 3.
                if (ratio <= 1.0F && ratio > 0.5625F) {
                    if (longSide < 1664) {
                        sampleSize = 1;
                    } else if (longSide < 4990) {
                        sampleSize = 2;
                    } else if (longSide > 4990 && longSide < 10240) {
                        sampleSize = 4;
                    } else {
                        sampleSize = longSide / 1280;
                    }
                } else if (ratio <= 0.5625F && ratio > 0.5F) {
                    sampleSize = longSide / 1280;
                    if (sampleSize == 0) {
                        sampleSize = 1;
                    }
                } else {
                    // This works out to about shortSide / 1280, rounded up. For example, 6000x1000
                    // has ratio 0.1667, giving ceil(6000 / 7680) = 1.
                    sampleSize = (int) Math.ceil((double) longSide / (1280.0 / (double) ratio));
                }

                // BitmapFactory rounds inSampleSize down to a power of two, so a computed 3
                // decodes like 2.
                options.inSampleSize = sampleSize;

                 MediaSource2 imageInput = imageSource.source;
                 // On a StreamMediaSource, openStream first closes any stream it opened before.
                 android.graphics.Bitmap bitmap = BitmapFactory.decodeStream(imageInput.openStream(), null, options);
                 ByteArrayOutputStream baos = new ByteArrayOutputStream();

                // Rotation applies only to media not yet compressed whose MIME type starts with
                // one of three fixed prefixes.
                if (imageInput.getMedia() != null && !imageInput.getMedia().isCompressed()) {
                     String mediaMimeType = imageInput.getMedia().getMimeType();
                    if (!TextUtils.isEmpty(mediaMimeType) &&
                            (mediaMimeType.startsWith(AppUtils.unscramble("i/meeghcai")) ||
                                    mediaMimeType.startsWith(AppUtils.unscramble("i/mpegjgae")) ||
                                    mediaMimeType.startsWith(AppUtils.unscramble("i/agpmejg")))) {
                         int orientation = imageInput.getMedia().hW();
                        if (orientation > 0) {
                            int rotationAngle = 0;
                            boolean needsRotation = false;
                            // Only the 90, 180 and 270 ExifInterface orientations rotate the
                            // bitmap; any other positive value leaves it as decoded.
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    rotationAngle = 90;
                                    needsRotation = true;
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    rotationAngle = 180;
                                    needsRotation = true;
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    rotationAngle = 270;
                                    needsRotation = true;
                                    break;
                            }

                            if (needsRotation && bitmap != null) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(rotationAngle);
                                // The rotated copy replaces the decoded bitmap, so its width and
                                // height are swapped for 90 and 270.
                                bitmap = android.graphics.Bitmap.createBitmap(bitmap, 0, 0,
                                        bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            }
                        }
                    }
                }
                if (bitmap != null) {
                    int compressQuality = imageSource.quality;
                    // Quality outside 1 to 100 falls back to 80; for example, 150 becomes 80.
                    if (compressQuality <= 0 || compressQuality > 100) {
                        compressQuality = 80;
                    }
                    imageSource.quality = compressQuality;
                    android.graphics.Bitmap.CompressFormat compressFormat;
                    if (imageSource.png)
                    {
                        compressFormat = android.graphics.Bitmap.CompressFormat.PNG;
                    }
                    else
                        compressFormat = android.graphics.Bitmap.CompressFormat.JPEG;
                    bitmap.compress(compressFormat, compressQuality, baos);
                    // The encoded bytes are already held in baos, so the bitmap can be recycled
                    // here.
                    bitmap.recycle();
                }

                 // The file is written only when decoding produced a bitmap.
                 if (bitmap == null) {
                     throw new IOException();
                 }
                 // The bytes are written to the same output file that the exists check used, and
                 // the finally block closes the stream even if writing fails.
                 FileOutputStream fos = new FileOutputStream(imageSource.outputFile);
                try {
                    fos.write(baos.toByteArray());
                    fos.flush();
                } finally {
                    fos.close();
                }
                baos.close();

                compressed = imageSource.outputFile;
            }

        }
        return compressed;
    }

    /**
     * Mutable settings holder filled through public fields. build assigns its lists to the
     * compressor by reference, so the builder and compressor share them.
     */
    public static final class Builder {
        public Context context;
        public MediaListener listener;
        public int maxSizeKb;
        public int quality;
        public boolean compressToPng;
        public ArrayList results;
        public String outputPath;
        public int total;
        public List<LocalMedia> medias;
        public ArrayList tasks;
        public String fileName;
        public boolean useOriginalName;

        /**
         * Needs the tasks list from createBuilder. total becomes the list size, which decides
         * whether fileName is made unique. Each media is wrapped in a LocalMediaSource bound to
         * this builder, whose context later opens content streams.
         */
        public final void setMediaList( List mediaList) {
            medias = mediaList;
            total = mediaList.size();
            for ( LocalMedia media : (List<LocalMedia>) mediaList) {
                tasks.add(new LocalMediaSource(this, media));
            }
        }

        public final ImageCompressor build() {
            ImageCompressor compressor = new ImageCompressor();
            compressor.currentIndex = -1;
            compressor.results = results;
            compressor.medias = medias;
            compressor.total = total;
            compressor.outputPath = outputPath;
            compressor.fileName = fileName;
            compressor.tasks = tasks;
            compressor.listener = listener;
            compressor.maxSizeKb = maxSizeKb;
            compressor.quality = quality;
            compressor.compressToPng = compressToPng;
            compressor.useOriginalName = useOriginalName;
            // The Handler uses the main looper and the compressor as its callback, so posted
            // messages reach handleMessage on the main thread.
            compressor.handler = new Handler(Looper.getMainLooper(), compressor);
            return compressor;
        }
    }
}
