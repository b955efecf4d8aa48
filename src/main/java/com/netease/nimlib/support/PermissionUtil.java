/*
 * Reports whether this app's own package holds a given permission, using
 * PackageManager.checkPermission with the package name from the context's application info.
 */
package com.netease.nimlib.support;

import static app.util3.AppUtils.unscramble;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.netease.nimlib.log.facade.LogFacade;

public class PermissionUtil {

    /**
     * A null context or an empty permission returns false without a lookup. Any exception during
     * the lookup is logged and also returns false, so false does not prove the permission was
     * denied.
     */
    public static boolean hasPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(permission)) {
            return false;
        }

        PackageManager pm = context.getPackageManager();
        String packageName = null;
        try {
            packageName = context.getApplicationInfo().packageName;

            return pm.checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED;
        }catch (Exception e){
            e.printStackTrace();
            LogFacade.logVerbose(unscramble("PsUroenilimits"), String.format(unscramble("cPs xici%ehmstenoscrpokeiEn "), permission), e);
            return false;
        }
    }
}
