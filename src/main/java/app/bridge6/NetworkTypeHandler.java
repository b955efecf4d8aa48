/*
 * Serves a bridge command that maps the network name from NetworkUtil2 to a numeric status and
 * returns it under a single key. The checks run in order against unscrambled names, and a name
 * that matches none of them keeps status 0.
 */
package app.bridge6;

import android.content.Context;

import app.game.loader.LogFacade;
import app.prefs2.NetworkUtil2;
import app.util3.AppUtils;

import java.util.Map;

/**
 * Returns the active network type as a numeric status.
 */
public final class NetworkTypeHandler implements BridgeCommand {

    public final Context context;
    public final String tag;

    public NetworkTypeHandler(Context context) {
        this.context = context;
        this.tag = NetworkTypeHandler.class.getSimpleName();
    }

    @Override
    public String name() {
        return AppUtils.unscramble("gtSswaNteukrttoe");
    }

    @Override
    public Object handle(Map<?, ?> args, kotlin.coroutines.Continuation<? super Map<?, ?>> continuation) {
        LogFacade.INSTANCE.d(tag, kotlin.jvm.internal.Intrinsics.stringPlus("bf987", args));
        // The name must not be null: equals is called on it and handle has no catch.
        String networkType = NetworkUtil2.getNetworkName(context);
        // Statuses: 1 for the first name, 3 for any of the four names unscrambled from "2G" to
        // "5G", 2 for the one from "wifi", and 0 otherwise. For example, a match on the
        // unscrambled "3G" gives 3.
        int status = 0;
        if (networkType.equals(AppUtils.unscramble("ntone_"))) {
            status = 1;
        } else if (networkType.equals(AppUtils.unscramble("2G"))
                || networkType.equals(AppUtils.unscramble("3G"))
                || networkType.equals(AppUtils.unscramble("4G"))
                || networkType.equals(AppUtils.unscramble("5G"))) {
            status = 3;
        } else if (networkType.equals(AppUtils.unscramble("wifi"))) {
            status = 2;
        }
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>(AppUtils.unscramble("ssttua"), Integer.valueOf(status)));
    }
}
