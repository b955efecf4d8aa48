/*
 * Decides which push channel types the device can use. One PushChannel per type is built through
 * ChannelFactory and kept in channelCache for reuse. isSupported runs the channel's full
 * isLocalSupport check once per type and remembers the answer, while isFrameworkSupported runs
 * only the framework check, and runs it again on every call. getSupportedPushTypes probes the
 * fixed types 5 to 11 through isSupported and returns the ones that pass.
 */
package com.netease.nimlib.mixpush.platform;

import android.content.Context;

import com.netease.nimlib.log.Logger;

import app.util3.AppUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ChannelRegistry {
    /**
     * supportCache only marks a type as already checked and is always set to true once a check
     * completes; frameworkCache holds the actual answer. The two maps are filled together.
     */
    private static final Map<Integer, Boolean> supportCache = new HashMap<>();
    private static final Map<Integer, Boolean> frameworkCache = new HashMap<>();
    private static final Map<Integer, PushChannel> channelCache = new HashMap<>();

    public static boolean isSupported(Context context, int type) {
        try {
            // Calling equals on Boolean.TRUE makes a missing map entry (null) compare as false
            // instead of throwing.
            Boolean supported = Boolean.TRUE;

            // already checked: return the cached result
            if (supported.equals(supportCache.get(type))) {
                // Cached path: a type found unsupported earlier has supportCache true and
                // frameworkCache false, so this returns false without running the checks again.
                return supported.equals(frameworkCache.get(type));
            }

            PushChannel channel = channelCache.get(type);
            if (channel == null) {
                // A type the factory cannot build is left out of channelCache, so the next call
                // that misses the cache tries to build it again.
                channel = ChannelFactory.create(type);
                if (channel != null) {
                    channelCache.put(type, channel);
                }
            }
            if (channel != null && channel.isLocalSupport(context)) {
                frameworkCache.put(type, true);
                supportCache.put(type, true);
                return true;
            }
            frameworkCache.put(type, false);
            supportCache.put(type, true);
            return false;
        } catch (Throwable t) {
            // An exception ends in false with nothing cached, so the next call runs the full check
            // again.
            Logger.logMixPush(AppUtils.unscramble("MsgsshoupPguPrpehttrhxsu,=essSeT ru guigey ") + type + AppUtils.unscramble(",p cne oi=xte") + t);
        }
        return false;

    }

    /**
     * Nothing is cached here, so the framework check runs on every call; only the channel object
     * is shared with isSupported.
     */
    public static boolean isFrameworkSupported(Context context, int type) {
        try {
            {
                PushChannel channel = channelCache.get(type);
                if (channel == null) {
                    channel = ChannelFactory.create(type);
                    if (channel != null) {
                        channelCache.put(type, channel);
                    }
                }
                if (channel != null && channel.isFrameWorkSupport(context)) {
                    return true;
                }
                return false;
            }
        } catch (Throwable t) {
            Logger.logMixPush(AppUtils.unscramble("Msgimkor TiStaStrhxgFr peurpopeWeysuuhp=esou,rPsr ") + type + AppUtils.unscramble(",p cne oi=xte") + t);
        }
        return false;
    }

    public static Set<Integer> getSupportedPushTypes(Context context) {
        HashSet<Integer> set = new HashSet<>();
        // Types are probed in ascending order. After its first probe each type is answered from
        // the cache, so repeated calls are cheap.
        if (isSupported(context, 5)) {
            set.add(5);
        }
        if (isSupported(context, 6)) {
            set.add(6);
        }
        if (isSupported(context, 7)) {
            set.add(7);
        }
        if (isSupported(context, 8)) {
            set.add(8);
        }
        if (isSupported(context, 9)) {
            set.add(9);
        }
        if (isSupported(context, 10)) {
            set.add(10);
        }
        if (isSupported(context, 11)) {
            set.add(11);
        }
        Logger.logMixPush(AppUtils.unscramble("MsgfresiStes usSPxeuhut= tgulhPig g") + set);
        return set;
    }
}
