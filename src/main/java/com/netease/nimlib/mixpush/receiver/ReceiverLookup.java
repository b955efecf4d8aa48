/*
 * Resolves and instantiates the broadcast receivers declared in the app's own package for a given
 * action, keeping those assignable to a requested class. findReceiver queries only on its first
 * call for an instance and returns the first match or null. queryReceivers builds the list and,
 * after logging any error, keeps whatever entries were added before the error.
 */
package com.netease.nimlib.mixpush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.netease.nimlib.log.Logger;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ReceiverLookup<T extends BroadcastReceiver> {

    /**
     * Null until the first query; after that it is never null, even when the context was null or
     * the query failed.
     */
    private List<T> receivers;

    private void queryReceivers(Context context, String actionName, Class receiverClass) {
        receivers = new ArrayList<>();
        if (context == null) {
            return;
        }

        Intent intent = new Intent(actionName);
        // Limiting the intent to the app's package, and checking each result's package again,
        // keeps receivers from other packages out of the list.
        intent.setPackage(context.getPackageName());
        PackageManager packageManager = context.getPackageManager();
        try {
            List<ResolveInfo> list = packageManager.queryBroadcastReceivers(intent, 64);
            if (list == null) {
                return;
            }
            for (ResolveInfo info : list) {
                if (info.activityInfo != null) {
                    if (info.activityInfo.packageName.equals(context.getPackageName())) {
                        String name = info.activityInfo.name;
                        // Each class is loaded by name and created through its no-argument
                        // constructor. A class that fails to load or construct ends the loop
                        // through the catch, so later entries are not tried.
                        if (receiverClass.isAssignableFrom(Class.forName(name))) {
                            receivers.add((T) Class.forName(name).newInstance());
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Logger.logMixPush(AppUtils.unscramble("fIhine Mer iuvrnRnrcrPesoIerNed") + t);
        }
    }

    public T findReceiver(Context context, String receiverName, Class clazz) {
        if (receivers == null) {
            queryReceivers(context, receiverName, clazz);
        }
        // Later calls reuse the cached list and ignore their new arguments.
        return receivers.size() > 0 ? receivers.get(0) : null;
    }
}
