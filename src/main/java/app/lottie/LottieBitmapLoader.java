package app.lottie;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieImageAsset;

import app.assets.AssetOpener;
import app.util3.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import kotlin.Pair;

import kotlin.text.StringsKt;

public final class LottieBitmapLoader implements ImageAssetDelegate {
    public String assetName;
    public Context context;
    public static final int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    public static final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public int targetHeight;
    public int targetWidth;
    public WeakReference<LottieAnimationView> viewRef;

    /**
     * Returns a power of two, or 1 when the bounds are unknown. For example, a 4000x3000 image
     * with a 500x500 target gives halves of 2000 and 1500. Those stay at or above 500 at divisors
     * 1 and 2 but not at 4, so the result is 4. It is then doubled further while either side still
     * exceeds the screen.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        Pair pair2 = new Pair<>(Integer.valueOf(options.outHeight), Integer.valueOf(options.outWidth));
        int height = ((Number) pair2.getFirst()).intValue();
        int width = ((Number) pair2.getSecond()).intValue();
        // The bounds decode failed or gave no size, so there is no subsampling.
        if (height <= 0 || width <= 0) {
            return 1;
        }
        int sampleSize = 1;
        // Halve only towards a known target size
        if (reqWidth > 0 && reqHeight > 0 && (height > reqHeight || width > reqWidth)) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth) {
                sampleSize *= 2;
            }
        }
        // Keep the decoded bitmap within the screen size
        while (height / sampleSize > screenHeight || width / sampleSize > screenWidth) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    @Override
    public final Bitmap fetchBitmap(LottieImageAsset asset) {
        LottieAnimationView lottieAnimationView;
        // The target is taken from the view once it has been laid out. Until then it stays 0 and
        // only the screen limit applies.
        if ((this.targetWidth == 0 || this.targetHeight == 0) && this.viewRef != null) {
            WeakReference<LottieAnimationView> weakReference = this.viewRef;
            if (weakReference != null && (lottieAnimationView = weakReference.get()) != null && lottieAnimationView.getWidth() > 0 && lottieAnimationView.getHeight() > 0) {
                this.targetWidth = lottieAnimationView.getWidth();
                this.targetHeight = lottieAnimationView.getHeight();
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = true;
        options.inDensity = 160;
        // With this set, the first pass only fills outWidth and outHeight. Clearing it later makes
        // the second pass decode pixels.
        options.inJustDecodeBounds = true;
        String dataPrefix = AppUtils.unscramble("daa:t");
        String fileName = asset.getFileName();
        // File names with this prefix and marker carry the image inline. The text after the first
        // comma is Base64-decoded.
        if (fileName.startsWith(dataPrefix) && StringsKt.indexOf(fileName, AppUtils.unscramble("b46,sea"), 0, false) > 0) {
            byte[] bytes;
            try {
                bytes = Base64.decode(fileName.substring(StringsKt.indexOf(fileName, ',', 0, false) + 1), 0);
            } catch (IllegalArgumentException e) {
                // Malformed Base64 gives no bitmap instead of an exception.
                return null;
            }
            // The same bytes are decoded twice: bounds first, then pixels at the computed sample
            // size.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            options.inSampleSize = calculateSampleSize(options, this.targetWidth, this.targetHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        }
        InputStream inputStream;
        try {
            // AssetOpener.open may fail with an IOException
            if (false) {
                throw new IOException();
            }
            // An unset folder is an error, while the null checks below just return null.
            if (TextUtils.isEmpty(this.assetName)) {
                throw new IllegalStateException(AppUtils.unscramble("Yue elbedaaSthtmtsao oDbeglu nseoane tionmlriatsrtifeo  wtsesoeeaesarlitLptdtle adigioIrammgrm iFrFt  o#LI  iotdoeg#m.eonio wgsCf e se").toString());
            }
            Context context = this.context;
            if (context == null) {
                return null;
            }
            AssetManager assets = context.getAssets();
            if (assets == null) {
                return null;
            }
            // No separator is inserted, so any separator must already be part of assetName.
            inputStream = AssetOpener.open(assets, this.assetName + fileName);
            if (inputStream == null) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        Bitmap bitmap;
        try {
            BitmapFactory.decodeStream(inputStream, null, options);
            options.inSampleSize = calculateSampleSize(options, this.targetWidth, this.targetHeight);
            options.inJustDecodeBounds = false;
            // The bounds pass consumed the stream, so the asset is opened again for the pixels.
            inputStream.close();
            inputStream = AssetOpener.open(this.context.getAssets(), this.assetName + fileName);
            if (inputStream == null) {
                return null;
            }
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        } catch (IllegalArgumentException | IOException e) {
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        if (bitmap == null) {
            return null;
        }
        return bitmap;
    }
}
