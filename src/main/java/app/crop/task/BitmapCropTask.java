/*
 * Crops a bitmap on a background thread and writes the result to a file, or copies the source file
 * when no crop is needed. The constructor copies geometry from CropParams and output settings from
 * CropOptions. doInBackground checks the bitmap, then cropImage calls shouldCrop, which may
 * downscale and rotate the bitmap and fills resultX, resultY, resultWidth and resultHeight.
 * cropImage cuts that region, compresses it to outputPath and, for JPEG, copies attributes from
 * the input's EXIF. onPostExecute runs on the main thread and reports either the output Uri with
 * the crop bounds, or the error, to the activity held by the callback.
 */
package app.crop.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import com.yalantis.ucrop.PictureMultiCuttingActivity;

import app.util3.AppUtils;

import app.crop.model.CropOptions;
import app.crop.model.CropParams;
import app.crop.result.ResultMarker;
import app.crop.ui.CropActivityHandle;
import app.exif.ExifEditor;
import app.media8.FileUtils;
import app.media8.ImageHeaders;
import app.media8.StreamUtils;
import app.picture.PictureUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;

public final class BitmapCropTask extends AsyncTask<Void, Void, BitmapCropTask.CropResult> {

    /**
     * Held weakly so a pending task does not keep the context alive; the cropped bitmap is written
     * only while the context is still reachable.
     */
    public final WeakReference<Context> contextRef;

    /**
     * shouldCrop may replace this with scaled or rotated copies, recycling the previous one; it is
     * set to null once cropImage returns without throwing.
     */
    public Bitmap bitmap;


    /**
     * Ratio between the view units of cropRect and imageRect and bitmap pixels; shouldCrop divides
     * it by the resize factor when it downscales.
     */
    public float scale;

    public final float rotation;

    public final RectF cropRect;
    public final RectF imageRect;
    /**
     * Crop origin in bitmap pixels, filled by shouldCrop and later passed to the activity in
     * onPostExecute.
     */
    public int resultX;
    public int resultY;


    /**
     * Crop size in bitmap pixels, also filled by shouldCrop before the bitmap is cut.
     */
    public int resultHeight;
    public int resultWidth;

    /**
     * If either limit is zero or less, downscaling is off, and shouldCrop then crops only when the
     * edges or the rotation differ.
     */
    public final int maxWidth;
    public final int maxHeight;

    public final Bitmap.CompressFormat format;
    public final int quality;
    public final String inputPath;
    public final String outputPath;
    /**
     * Must be a CropActivityHandle, because onPostExecute casts it to reach the activity; if it is
     * null, no result is reported.
     */
    public final ResultMarker callback;

    /**
     * Only copies values; no bitmap or file work happens until the task runs doInBackground.
     */
    public BitmapCropTask(Context context, Bitmap viewBitmap, CropParams cropParams,
                          final CropOptions options, final CropActivityHandle cropCallback) {
        this.contextRef = new WeakReference<>(context);


        this.bitmap = viewBitmap;
        this.cropRect = cropParams.cropRect;
        this.imageRect = cropParams.imageRect;
        this.scale = cropParams.scale;
        this.rotation = cropParams.rotation;

        this.maxWidth = options.maxWidth;
        this.maxHeight = options.maxHeight;
        this.format = options.format;
        this.quality = options.quality;
        this.inputPath = options.inputPath;
        this.outputPath = options.outputPath;

        this.callback = cropCallback;
    }

    /**
     * Each of the three precondition failures is built as a NullPointerException and returned
     * rather than thrown, so onPostExecute receives it as result.error.
     */
    @Override
    public BitmapCropTask.CropResult doInBackground(Void... params) {
        Exception cannotCropException = null;
        if (bitmap == null) {
            NullPointerException error =new  NullPointerException(AppUtils.unscramble("Vi uwplt Bnaeimsli"));
            cannotCropException =error;
        }else if(bitmap.isRecycled()){
            NullPointerException error = new NullPointerException(AppUtils.unscramble("Vi eeBiyepctrwcaidm ls"));
            cannotCropException = error;
        }else if(imageRect.isEmpty()){
            NullPointerException error = new NullPointerException(AppUtils.unscramble("CngteuIe raiyemtsmt cpeRr"));
            cannotCropException = error;
        }

        if (cannotCropException != null) {
            return new CropResult(cannotCropException, false);
        }
        boolean cropped = false;
        // Any Throwable, including OutOfMemoryError from a bitmap allocation, becomes a failed
        // CropResult instead of escaping the worker thread.
        try {

            cropped = this.cropImage();

            // Drops the reference to the last working bitmap after the crop finishes; on failure
            // the reference is kept.
            bitmap = null;
        } catch (Throwable e) {

            return new CropResult(e, false);

        }



        // A null error marks success; the flag is true only when a cropped bitmap was written, and
        // false when the source was copied or left in place.
        return new CropResult((Throwable)null, cropped);

    }

    /**
     * On success the activity gets a file Uri for outputPath, the target aspect ratio, the bounds
     * computed by shouldCrop and result.copied. On failure it gets the error, or null when there
     * is no result.
     */
    @Override
    public void onPostExecute(CropResult result) {
        ResultMarker callback = this.callback;
        if (callback != null) {
            if (result!=null && result.error == null) {
                Uri uri = Uri.fromFile(new File(outputPath));
                ((CropActivityHandle) callback).activity.Qu(uri, ((CropActivityHandle) callback).activity.sh.getTargetAspectRatio(), this.resultX ,  this.resultY , this.resultWidth , this.resultHeight , result.copied);
                // On success, the extra call with false is skipped only for
                // PictureMultiCuttingActivity; both failure paths always make it.
                if(!(((CropActivityHandle) callback).activity instanceof PictureMultiCuttingActivity)){
                    ((CropActivityHandle) callback).activity.Gj(false);
                }

            } else if(result!=null) {
                ((CropActivityHandle) callback).activity.Kt(result.error);
                ((CropActivityHandle) callback).activity.Gj(false);
            }else{
                ((CropActivityHandle) callback).activity.Kt(null);
                ((CropActivityHandle) callback).activity.Gj(false);
            }
        }
    }


    /**
     * Writes the cropped bitmap (keeping the source EXIF data for JPEG output) or, when no
     * crop is needed, copies the source file to the output path. Returns whether it cropped.
     */
    public boolean cropImage() throws IOException {

        // shouldCrop has side effects: it may replace the bitmap and it always sets the result
        // bounds, so it must run before the bitmap is cut below.
        boolean shouldCrop = this.shouldCrop();
        Log.i(AppUtils.unscramble("BpTtoipaksmraC"), (AppUtils.unscramble("Sdpuol rc:o h") + shouldCrop));

        boolean copy = false;

        if (shouldCrop) {
            ParcelFileDescriptor descriptor = null;
            try {
            ExifEditor originalExif;

            Context context;
            // On Q and later, a content Uri input is read through a file descriptor from the
            // ContentResolver; the finally block closes that descriptor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && PictureUtils.isContentUri(this.inputPath)) {
                descriptor = ((Context) this.contextRef.get()).getContentResolver().openFileDescriptor(Uri.parse(this.inputPath), AppUtils.unscramble("r"));
                FileDescriptor fd = descriptor.getFileDescriptor();
                FileInputStream input = new FileInputStream(fd);

                originalExif = new ExifEditor(input);
            } else {
                // Otherwise inputPath is treated as a plain file path.
                originalExif = new ExifEditor(this.inputPath);
            }

            // Cuts the region computed by shouldCrop; the bounds must lie inside the possibly
            // scaled and rotated bitmap, or createBitmap throws IllegalArgumentException.
            Bitmap croppedBitmap = Bitmap.createBitmap(this.bitmap, this.resultX, this.resultY, this.resultWidth, this.resultHeight);
            context = (Context) this.contextRef.get();
            Bitmap.CompressFormat compressFormat = this.format;

            if (context != null) {
                OutputStream outputStream = null;
                try {
                    File outputFile =  new File(this.outputPath);
                    outputStream = context.getContentResolver().openOutputStream(Uri.fromFile(outputFile));
                    croppedBitmap.compress(compressFormat, this.quality, outputStream);
                    // The cropped copy is recycled right after compressing, since only the file is
                    // used from here on.
                    croppedBitmap.recycle();
                } finally {
                    // Runs even if compress throws, so the output stream is closed either way.
                    StreamUtils.close(outputStream);
                }
            }

            // EXIF attributes are carried over only for JPEG output; other formats keep exactly
            // what compress wrote.
            if (compressFormat.equals(Bitmap.CompressFormat.JPEG)) {
                int width = this.resultWidth;
                int height = this.resultHeight;
                byte[] headerBytes = ImageHeaders.signature;
                String[] exifTags = {AppUtils.unscramble("FebrumN"), AppUtils.unscramble("DietTeam"),
                        AppUtils.unscramble("DigeTiaDdiezitetm"), AppUtils.unscramble("EumseeoprixT"),
                        AppUtils.unscramble("Flsha"), AppUtils.unscramble("FLhectgolna"),
                        AppUtils.unscramble("GteiSduPltA"), AppUtils.unscramble("GteSuPdlfeAtRi"),
                        AppUtils.unscramble("GtmapSDSeaPt"), AppUtils.unscramble("GteiSduPatL"),
                        AppUtils.unscramble("GteSuPdafeLtRi"), AppUtils.unscramble("GndoeiLSguPt"),
                        AppUtils.unscramble("GndPiegfuoLtRSe"), AppUtils.unscramble("GoitSsePndsPMecgorh"),
                        AppUtils.unscramble("GmmipSTSeaPt"), AppUtils.unscramble("PgisithiyanhcvpteroSiot"),
                        AppUtils.unscramble("Make"), AppUtils.unscramble("Moeld"),
                        AppUtils.unscramble("ScuieSTebm"), AppUtils.unscramble("ScDibmtSideuiiTgeez"),
                        AppUtils.unscramble("ScOnSeaTgeimbuiilr"), AppUtils.unscramble("WBceeltianha")};

                try {
                    ExifEditor croppedExif = new ExifEditor(this.outputPath);
                    // Copies each of the 22 listed attributes whose source value is non-empty;
                    // attributes missing in the source stay unset on the output.
                    for (int i = 0; i < 22; i++) {
                        String tag = exifTags[i];
                        String value = originalExif.getAttribute(tag);
                        if (!TextUtils.isEmpty(value)) {
                            croppedExif.setAttribute(tag, value);
                        }
                    }

                    // Two attributes get the cropped width and height and a third a fixed value;
                    // all changes are then written in a single save.
                    croppedExif.setAttribute(AppUtils.unscramble("IWmdegihat"), String.valueOf(width));
                    croppedExif.setAttribute(AppUtils.unscramble("ILheatgmeng"), String.valueOf(height));
                    croppedExif.setAttribute(AppUtils.unscramble("Otnaioirnte"), AppUtils.unscramble("0"));
                    croppedExif.saveAttributes();
                } catch (IOException e) {
                    Log.d(AppUtils.unscramble("IHreePmdregsraaae"), e.getMessage());
                }
            }



            } finally {
                if (null != descriptor) {
                    StreamUtils.close(descriptor);
                }
            }

            // Reached only when the crop path finished without throwing.
            copy = true;
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && PictureUtils.isContentUri(this.inputPath)) {
            ParcelFileDescriptor parcelFileDescriptor = ((Context) this.contextRef.get()).getContentResolver().openFileDescriptor(Uri.parse(this.inputPath), AppUtils.unscramble("r"));

            {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

                FileInputStream fps = new FileInputStream(fileDescriptor);
                SimpleDateFormat dateFormat = FileUtils.dateFormat;

                FileChannel source = null;
                FileChannel sink = null;

                try {
                    source = fps.getChannel();
                    sink = (new FileOutputStream(new File(outputPath))).getChannel();
                    // Requests a transfer of the whole source, from offset zero up to
                    // source.size(), into the output file.
                    source.transferTo(0L, source.size(), sink);
                    source.close();
                } catch (Exception e) {
                    // A failed copy is reported; the streams are still closed below.
                    StreamUtils.close(parcelFileDescriptor);
                    throw e;
                } finally {
                    // Channels closed in the try block are closed again here; closing an already
                    // closed channel returns at once.
                    fps.close();
                    if (source != null) {
                        source.close();
                    }
                    if (sink != null) {
                        sink.close();
                    }
                }

                StreamUtils.close(parcelFileDescriptor);

            }
        } else {
            SimpleDateFormat dateFormat = FileUtils.dateFormat;
            // For a plain path, the copy is skipped when input and output match ignoring case, so
            // the same file is not opened for output, which would truncate it before reading.
            if (!this.inputPath.equalsIgnoreCase(this.outputPath)) {
                FileChannel source = null;
                FileChannel sink = null;

                try {
                    source = (new FileInputStream(new File(this.inputPath))).getChannel();
                    sink = (new FileOutputStream(new File(this.outputPath))).getChannel();
                    source.transferTo(0L, source.size(), sink);
                    source.close();
                } finally {
                    if (source != null) {
                        source.close();
                    }
                    if (sink != null) {
                        sink.close();
                    }
                }

                // Every plain-path outcome reports false, since no cropped bitmap was written.
                copy = false;
            }
        }

        return copy;
    }

    /**
     * Prepares the bitmap and decides whether a real crop is needed. With both limits positive, it
     * downscales the bitmap if the crop area exceeds them, rotates it if needed, and always
     * returns true. Without limits it returns true only when rotation is non-zero or an edge of
     * cropRect differs from imageRect by more than the tolerance.
     */
    private boolean shouldCrop()
    {
        if (this.maxWidth > 0 && this.maxHeight > 0) {
            // Get crop area width
            float cropWidth = cropRect.width() / this.scale;
            // Get crop area height
            float cropHeight = cropRect.height() / this.scale;

            if (cropWidth > this.maxWidth || cropHeight > this.maxHeight) {
                // Fits the crop area inside the limits while keeping its aspect ratio: a 4000x3000
                // area with 1000x1000 limits gives min(0.25, 0.333) = 0.25.
                float resizeScale = Math.min(this.maxWidth / cropWidth, this.maxHeight / cropHeight);
                Bitmap cropped = Bitmap.createScaledBitmap(bitmap, Math.round((float) bitmap.getWidth() * resizeScale), Math.round((float) bitmap.getHeight() * resizeScale), false);
                // createScaledBitmap can return the same object when the size does not change, so
                // the source is recycled only when a new bitmap was made.
                if (bitmap != cropped) {
                    bitmap.recycle();
                }

                bitmap = cropped;
                // Keeps the view-to-pixel mapping valid: scale 0.5 with factor 0.25 becomes 2, so
                // a cropRect 2000 units wide maps to 1000 pixels.
                scale /= resizeScale;
            }
        }

        if (rotation != 0.0f) {
            Matrix tempMatrix = new Matrix();
            // Rotates about the bitmap centre, truncated to whole pixels by the integer division;
            // filtering is on for smoother output.
            tempMatrix.setRotate(rotation, (float) (bitmap.getWidth() / 2), (float) (bitmap.getHeight() / 2));
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), tempMatrix, true);
            if (bitmap != rotated) {
                bitmap.recycle();
            }

            bitmap = rotated;
        }


        // Offsets are taken from cropRect relative to imageRect and turned into pixels with the
        // possibly updated scale.
        this.resultX = Math.round((cropRect.left - imageRect.left) / scale);
        this.resultY = Math.round((cropRect.top - imageRect.top) / scale);
        this.resultWidth = Math.round(cropRect.width() / scale);
        this.resultHeight = Math.round(cropRect.height() / scale);
        // Tolerance in pixels when comparing the crop bounds with the image bounds.
        float threshold = (float) Math.round(Math.max((float) resultWidth, (float) resultHeight) / 1000.0f) + 1.0f;
        // With both limits positive, the crop is always performed, even when the bounds match the
        // image.
        if (this.maxWidth > 0 && this.maxHeight > 0) {
            return true;
        }
        // Each edge is compared with the tolerance above; a 4000x3000 result gives round(4000 /
        // 1000) + 1 = 5, so edges within 5 units count as matching.
        return Math.abs(cropRect.left - imageRect.left) > threshold || Math.abs(cropRect.top - imageRect.top) > threshold
                || Math.abs(cropRect.bottom - imageRect.bottom) > threshold || Math.abs(cropRect.right - imageRect.right) > threshold || rotation != 0.0f;
    }

    /**
     * Carries the outcome from doInBackground to onPostExecute; copied holds cropImage's return
     * value, which is true only when a cropped bitmap was written.
     */
    public static final class CropResult {
        /**
         * Null on success; otherwise the failure that doInBackground caught or built.
         */
        public final Throwable error;

        public final boolean copied;

        public CropResult( Throwable error, boolean copy) {
            this.error= error;
            this.copied= copy;
        }
    }
}
