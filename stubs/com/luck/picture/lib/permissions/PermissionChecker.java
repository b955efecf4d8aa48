package com.luck.picture.lib.permissions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Stand-in for PictureSelector's permission helper (PictureSelector 2.x is not served): only the
 * member that the app's permission dialogs call, which opens this app's page in the system
 * settings so that a denied permission can be granted there.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static void launchAppDetailsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
