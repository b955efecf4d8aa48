/*
 * Builds one analytics event as a string map and hands it to the StatsScheduler queue. The
 * constructor fills in the event name, the current time in milliseconds, the network name, a
 * random UUID, the version name and code from Log2, and an optional category code. Callers then
 * add entries with put or putAll and set a priority with withFlags. They finish with build, or
 * with setFlags, which stores its argument as an entry and builds at once.
 */
package app.event;

import android.content.Context;
import android.os.Handler;

import kotlin.Lazy;
import app.core3.LogTag;
import app.bootstrap.Bootstrap;
import app.bridge4.ProfileBuilder;
import analytics.EventCategory;
import app.prefs2.NetworkUtil2;
import app.report2.Log2;
import kotlin.text.StringsKt;
import app.util3.AppUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class EventParams implements ProfileBuilder
{
    /**
     * Priority passed to enqueueEvent by build. It is zero until withFlags sets it, and setFlags
     * does not change it.
     */
    public int priority;
    public final HashMap<String, String> params;

    public EventParams( String name,  EventCategory currency)
    {
        this.params = new HashMap<>();
        params.put(AppUtils.unscramble("anciot"), name);
        params.put(AppUtils.unscramble("lmiegto"), String.valueOf(System.currentTimeMillis()));
        String key = AppUtils.unscramble("nte");

         Bootstrap.ContextAccess access = Bootstrap.companion;
        access.getClass();
        String networkName;
        // The network name is read while holding the Bootstrap instance's monitor, so this lookup
        // is serialized with any other code that locks that object.
        synchronized (Bootstrap.Holder.instance) {
            Lazy networkLazy = NetworkUtil2.instanceLazy;
            access.getClass();
            networkName = NetworkUtil2.getNetworkName(Bootstrap.ContextAccess.getContext());
        }
        this.params.put(key, networkName);
        params.put(AppUtils.unscramble("ldo_ig"), UUID.randomUUID().toString());
        key = AppUtils.unscramble("vre");

        Handler handler = Log2.handler;
        Context context = Bootstrap.ContextAccess.getContext();

        // loadVersionInfo runs only when versionName is blank. The same versionName check guards
        // the versionCode read below, so an already filled versionName skips the load for both.
        if ( kotlin.text.StringsKt.isBlank(Log2.versionName))
        {
            Log2.loadVersionInfo(context);
        }
        this.params.put(key, Log2.versionName);
        key = AppUtils.unscramble("verc");

        context = Bootstrap.ContextAccess.getContext();

        if ( kotlin.text.StringsKt.isBlank(Log2.versionName))
        {
            Log2.loadVersionInfo(context);
        }
        this.params.put(key, Log2.versionCode);

        // A null category, which createProfile always passes, leaves the category entry out of the
        // map.
        if(currency != null) {
            params.put(AppUtils.unscramble("famt_nalt_s"), currency.getCode());
        }
    }

    @Override
    public final void build()
    {
        LogTag tag = StatsScheduler.logTag;
        // Each call passes this builder's own map and its current priority, so calling build twice
        // enqueues the same map twice.
        StatsScheduler.InstanceHolder.getInstance().enqueueEvent(params, this.priority);
    }

    @Override
    public final ProfileBuilder put( String key,  String value)
    {
        // The value goes through a literal, case-sensitive replace (ignoreCase false) before it is
        // stored. A later put with the same key overwrites the earlier value, including the
        // constructor's entries.
        params.put(key, StringsKt.replace(value, AppUtils.unscramble("/\n"), AppUtils.unscramble(""), false));
        return this;
    }

    @Override
    public final ProfileBuilder putAll(Map<String, String> params)
    {
        // A null map is ignored. Otherwise every entry is copied in, and duplicate keys overwrite
        // existing values, including the constructor's entries.
        if (params == null)
        {
            return this;
        }
        else
        {
            this.params.putAll(params);
            return this;
        }
    }

    @Override
    public final ProfileBuilder withFlags( int flags)
    {
        this.priority = flags;
        return this;
    }

    @Override
    public final void setFlags( int flags)
    {
        // Stores flags as a decimal string entry and then calls build right away, so setFlags ends
        // the builder's use; the priority field is left as it was.
        params.put(AppUtils.unscramble("pnprreeetrc_ot"), String.valueOf(flags));
        build();
    }
}
