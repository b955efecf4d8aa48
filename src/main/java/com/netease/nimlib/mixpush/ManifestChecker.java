/*
 * Checks that components are declared in the app's package. Each method throws
 * ManifestCheckException with a formatted message naming a class it could not find.
 * checkServicesDeclared scans the package's service list, while the other two methods resolve an
 * Intent and look for a matching service or receiver class name.
 */
package com.netease.nimlib.mixpush;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ManifestChecker {

    /**
     * list is modified in place: every declared name is removed from it. After a throw, it holds
     * the names that were not found, and the message shows the first of them.
     */
    public static void checkServicesDeclared(Context context, ArrayList<String> list) throws ManifestCheckException {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            // A package lookup failure is wrapped, with its cause, in the same checked exception
            // the callers already handle.
            throw new ManifestCheckException(AppUtils.unscramble("c  am'dg.ikapanecftaNne"), e);
        }

        // A null PackageInfo or a null services array leaves list untouched, so any non-empty list
        // then leads to the exception below.
        if (packageInfo != null && packageInfo.services != null) {
            for (int i = 0; i < packageInfo.services.length; i++) {
                ServiceInfo serviceInfo = packageInfo.services[i];
                if (!TextUtils.isEmpty(serviceInfo.name) && list.contains(serviceInfo.name)) {
                    list.remove(serviceInfo.name);

                    // Stops scanning once every requested name has been found.
                    if (list.isEmpty()) {
                        break;
                    }
                }
            }
        }

        if (!list.isEmpty()) {
            throw new ManifestCheckException(String.format(AppUtils.unscramble("<inde$>mnl kidMera:\"  gae rns n1iis Aaer= ,cndvi\"shnso/ptfaicim odetsise icse%"), list.iterator().next()));
        }
    }

    public static void checkServiceDeclared(PackageManager packageManager, Intent intent, String className) throws ManifestCheckException {
        List<ResolveInfo> services = packageManager.queryIntentServices(intent, 64);
        for (ResolveInfo info : services) {
            ServiceInfo serviceInfo = info.serviceInfo;
            if (serviceInfo != null) {
                // Only an exact match of className against a resolved service's name counts. An
                // empty query result always throws.
                if (className.equals(serviceInfo.name)) {
                    return;
                }
            }
        }

        throw new ManifestCheckException(String.format(AppUtils.unscramble("<inde$>mnl kidMera:\"  gae rns n1iis Aaer= ,cndvi\"shnso/ptfaicim odetsise icse%"), className));
    }

    public static void checkReceiverDeclared(PackageManager packageManager, Intent intent, String className) throws ManifestCheckException {
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        for (ResolveInfo info : receivers) {
            ActivityInfo activityInfo = info.activityInfo;
            if (activityInfo != null) {
                // Same rule as for services, but against the receivers resolved for the intent,
                // and with its own message text.
                if (className.equals(activityInfo.name)) {
                    return;
                }
            }
        }

        throw new ManifestCheckException(String.format(AppUtils.unscramble("<iaim1/ ipec ndferoesislciAMsvr= i hioee:$mekdi a , icnss r\"ntt%aad esngdrnn>e\""), className));
    }

}
