/*
 * Shared helpers for the list callbacks. They include a marker Listener interface used as the
 * stored callback type, a shared log tag, and a fallback that records TranOption.NULL through
 * PrefsHelper. A builder also turns an installed package's label and icon into a NativeListData
 * entry.
 */
package app.pay7;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.model.TranOption;

import app.core3.LogUtils;
import app.core3.PrefsHelper;
import app.util3.AppUtils;

public final class PaymentUtils {

    /**
     * Declares no methods. NbListCallback casts it back to ItemSelectionCallback before calling
     * addItem.
     */
    public interface Listener {
    }

    public static final LogUtils.TruncatedTag logger = new LogUtils.TruncatedTag(AppUtils.unscramble("HrlysitioUt"));

    /// Stores TranOption.NULL through PrefsHelper; does nothing for a null context.
    public static void openFallback(Context context) {
        if (context == null) {
            return;
        }
        LogUtils.logInfo(logger,AppUtils.unscramble("cHrrysaeiolt"));
        PrefsHelper.putValue(context, TranOption.NULL,AppUtils.unscramble("hrnooOirnatitsTpy"));
    }

    /// Builds list data from an installed package's label and icon, or returns null.
    public static NativeListData buildNativeListData(Application ctx, String packageName) throws PackageManager.NameNotFoundException {
        PackageManager pm = ctx.getApplicationContext().getPackageManager();
        // A package that is not installed throws NameNotFoundException to the caller. Null is
        // returned only when the package name or label is empty, or when the icon is null.
        PackageInfo packageInfo = pm.getPackageInfo(packageName,256);
        if (packageInfo != null) {
            String label = packageInfo.applicationInfo.loadLabel(pm).toString();
            Drawable icon = packageInfo.applicationInfo.loadIcon(pm);
            if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(label) && icon != null) {
                return new NativeListData.Builder(3, label).code(packageName).enable(1).icon(icon).build();
            }
        }
        return null;
    }
}
