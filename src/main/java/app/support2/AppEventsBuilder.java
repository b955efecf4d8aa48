/*
 * Builds the Bundle of event parameters for one application ID: buildEventParams stores the event
 * type and ID and, for the custom-events type only, the JSON array of event names from
 * toEventArray. toEventArray drops entries through EventFilter and keeps restricted events only
 * when the remote config for that ID is on. Both methods report any throwable to ErrorReporter and
 * return null.
 */
package app.support2;

import android.os.Bundle;

import app.analytics.Event2;
import app.config.ConfigManager2;
import app.config.RemoteConfig;
import app.crash.ErrorReporter;
import app.util3.AppUtils;

import filter.EventFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

public final class AppEventsBuilder
{
    public static final AppEventsBuilder INSTANCE = new AppEventsBuilder();

    /**
     * For the custom-events type, the method returns null when no event name survives filtering,
     * so it never returns a custom-events bundle whose list is empty.
     */
    public static final Bundle buildEventParams(GiftResource.Type eventType, String applicationId, List<Event2> applicableEvents) {
        if (ErrorReporter.disabledClasses.contains(AppEventsBuilder.class)) {
            return null;
        }
        try {
            final Bundle bundle = new Bundle();
            bundle.putString(AppUtils.unscramble("evnte"), eventType.toString());
            bundle.putString(AppUtils.unscramble("adp_ip"), applicationId);
            if (GiftResource.Type.CUSTOM_APP_EVENTS == eventType) {
                final JSONArray eventArray = AppEventsBuilder.INSTANCE.toEventArray(applicationId, applicableEvents);
                if (eventArray.length() == 0) {
                    return null;
                }
                bundle.putString(AppUtils.unscramble("cmnteosvets_u"), eventArray.toString());
            }
            return bundle;
        }
        catch (Throwable t) {
            ErrorReporter.report(AppEventsBuilder.class, t);
            return null;
        }
    }

    public final JSONArray toEventArray(final String s, final List<Event2> list) {
        final Set<Object> disabledClasses = ErrorReporter.disabledClasses;
        if (disabledClasses.contains(this)) {
            return null;
        }
        try {
            final JSONArray jsonArray = new JSONArray();
            // The list is copied so that EventFilter.removeBlocked can remove entries without
            // changing the caller's list.
            final List<Event2> mutableList = new ArrayList<>(list);
            EventFilter.removeBlocked(mutableList);
            final boolean objectCrashing = disabledClasses.contains(this);
            // This flag stays false when the lookup is skipped, finds no config or throws, and
            // restricted events are then dropped. For example, three events with one restricted
            // and config off give a two-name array.
            boolean b = false;
            if (!objectCrashing) {
                try {
                    final RemoteConfig config = ConfigManager2.getConfig(s, false);
                    if (config != null) {
                        b = config.on;
                    }
                }
                catch (Throwable t) {
                    ErrorReporter.report(this, t);
                }
            }
            for (final Event2 event2 : mutableList) {
                // restricted events are only added when the config allows them
                if (event2.isRestricted() && !b) {
                    continue;
                }
                jsonArray.put(event2.getName());
            }
            return jsonArray;
        }
        catch (Throwable t) {
            ErrorReporter.report(this, t);
            return null;
        }
    }
}
