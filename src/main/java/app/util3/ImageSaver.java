/*
 * Receives a loaded Glide resource, treats it as a Bitmap and saves it as a JPEG at quality 100
 * under a name built around the current time in milliseconds. On API 29 and up it inserts a
 * MediaStore image row, streams the bytes into it and then updates the row; below that it writes
 * into the public pictures directory and broadcasts an intent carrying the file's Uri. Each
 * success path shows one toast and returns, while any caught exception, or a null row Uri, ends in
 * a different failure toast.
 */
package app.util3;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;

import com.normetra.app.live.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class ImageSaver extends CustomTarget<Object> {
    public final FragmentActivity context;

    public ImageSaver(FragmentActivity context) {
        this.context = context;
    }

    @Override
    public final void onResourceReady(Object obj, Transition<? super Object> transition) {
        // This cast sits outside the try block, so a resource that is not a Bitmap throws out of
        // this callback instead of reaching the failure toast.
        Bitmap bitmap = (Bitmap) obj;
        Logger2.INSTANCE.d(AppUtils.unscramble("smrieFdaGIlevagmeo"), AppUtils.unscramble("ooR snserieanneiutRac=orytd") + NoTransition.get());
        String string = AppUtils.unscramble("IMG_") + System.currentTimeMillis() + AppUtils.unscramble(".jpg");
        try {
            int version = Build.VERSION.SDK_INT;
            Context context = this.context;
            if (version >= 29) {
                ContentValues values = new ContentValues();
                values.put(AppUtils.unscramble("_lasnpe_ymiad"), string);
                values.put(AppUtils.unscramble("mtmepi_ye"), AppUtils.unscramble("i/mpegjgae"));
                values.put(AppUtils.unscramble("riaapth_etlve"), AppUtils.unscramble("Pramisds/auIeeevgtSc"));
                values.put(AppUtils.unscramble("insiepdg_n"), 1);
                ContentResolver contentResolver = context.getContentResolver();
                // A null Uri skips the write and falls through to the failure toast at the end.
                Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try {
                    OutputStream stream = contentResolver.openOutputStream(uri);
                    // A missing stream skips writing but still clears the pending flag
                    if (stream != null) {
                        try {
                            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                                throw new Exception(AppUtils.unscramble("ceaosesdfrp lmi"));
                            }
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                // Closes the stream with the original error attached, then
                                // rethrows so the catch below deletes the row.
                                kotlin.io.CloseableKt.closeFinally(stream, th);
                                throw th2;
                            }
                        }
                        // The stream is closed before the row is updated below, so the flag change
                        // happens only after all bytes are written.
                        kotlin.io.CloseableKt.closeFinally(stream, null);
                    }
                    } catch (Exception ex) {
                        // Removes the half-written row before rethrowing, so the outer catch shows
                        // the failure toast.
                        contentResolver.delete(uri, null, null);
                        throw ex;
                    }
                    values.clear();
                    values.put(AppUtils.unscramble("insiepdg_n"), 0);
                    contentResolver.update(uri, values, null, null);
                    ToastUtils.showShortRes(R.string.s3g);
                    return;
                }
            } else {
                File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // If the directory still cannot be created, the stream constructor throws
                // FileNotFoundException, which ends in the failure toast.
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                File file = new File(directory, string);
                FileOutputStream stream = new FileOutputStream(file);
                try {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                        throw new Exception(AppUtils.unscramble("ceaosesdfrp lmi"));
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        kotlin.io.CloseableKt.closeFinally(stream, th);
                        throw th2;
                    }
                }
                kotlin.io.CloseableKt.closeFinally(stream, null);
                // Sent only after the stream is closed, so receivers get the finished file.
                Intent intent = new Intent(AppUtils.unscramble("aitanIA__n.toANAEicENNrnMEIn.RdtCoDFiLS.e_CdS"), Uri.fromFile(file));
                context.sendBroadcast(intent);
                ToastUtils.showShortRes(R.string.s3g);
                return;
            }
        } catch (Exception e) {
        }
        // Reached by any caught exception and by a null insert Uri.
        ToastUtils.showShortRes(R.string.s3f);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        Logger2.log(AppUtils.unscramble("smrieFdaGIlevagmeo"), AppUtils.unscramble("odroaadeleLCn"));
    }
}
