/*
 * Finds the app's own broadcast receiver for push type 5, 7 or 9. Each getter asks loadReceiver to
 * handle its type, then returns the shared receiver only if it is an instance of the expected
 * class. loadReceiver maps the type to an action name and asks a new ReceiverLookup for the first
 * matching receiver in the app's package. The lookup happens only once: initialized is set before
 * the action is chosen, so later calls reuse the stored receiver whatever type they ask for.
 */
package com.netease.nimlib.mixpush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.mixpush.MeiZuPushReceiver;
import com.netease.nimlib.sdk.mixpush.MiPushMessageReceiver;
import com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver;

import app.util3.AppUtils;

public class PushReceiverFinder {

    /**
     * Both fields are shared by all getters, and the single receiver is whatever the first call
     * found.
     */
    private static boolean initialized;
    private static BroadcastReceiver receiver;

    public static MiPushMessageReceiver getMiPushReceiver(Context context) {
        loadReceiver(context, 5, MiPushMessageReceiver.class);
        // If the first lookup was for a different type, the instanceof check fails and null is
        // returned.
        if (receiver instanceof MiPushMessageReceiver) {
            return (MiPushMessageReceiver) receiver;
        }
        return null;
    }

    public static MeiZuPushReceiver getMeiZuReceiver(Context context) {
        loadReceiver(context, 7, MeiZuPushReceiver.class);
        if (receiver instanceof MeiZuPushReceiver) {
            return (MeiZuPushReceiver) receiver;
        }
        return null;
    }

    public static VivoPushMessageReceiver getVivoReceiver(Context context) {
        loadReceiver(context, 9, VivoPushMessageReceiver.class);
        if (receiver instanceof VivoPushMessageReceiver) {
            return (VivoPushMessageReceiver) receiver;
        }
        return null;
    }

    private static <T extends BroadcastReceiver> void loadReceiver(Context context, int pushType, Class<T> clazz) {
        if (initialized) {
            return;
        }

        initialized = true;
        String receiverName;
        switch (pushType) {
            case 5:
                receiverName = AppUtils.unscramble("ci.sC_A.ihISmmRMoiEGmVx.EEoSEauEp");
                break;
            case 6:
                receiverName = AppUtils.unscramble("cu.oun.SI.iihnIOadstRmn.ENaiTwpArReG.hodeTt");
                break;
            case 7:
                receiverName = AppUtils.unscramble("cef..nSozmhtAmyiMmlnSusGe..Eui.peEt");
                break;
            case 9:
                receiverName = AppUtils.unscramble("ciuianEm.lcREoeiIvn..cEptvohoVs.Ct");
                break;
            default:
                receiverName = null;
        }

        // An unknown type leaves receiver null, while initialized stays true, so no later call
        // searches again.
        if (TextUtils.isEmpty(receiverName)) {
            return;
        }

        ReceiverLookup lookup = new ReceiverLookup<T>();
        receiver = lookup.findReceiver(context, receiverName, clazz);
    }
}
