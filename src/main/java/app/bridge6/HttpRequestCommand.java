/*
 * Bridge command that records an analytics event named by a request value. The request's
 * parameters are converted to a string-valued map, and one fixed extra entry is added before the
 * event is built. A blank or missing name yields a two-entry map with code 20001, while a recorded
 * event returns null.
 */
package app.bridge6;

import app.bridge4.ProfileBuilder;
import app.event.EventParams;
import app.game.loader.LogFacade;
import app.imageload.GlideOptionsFactory;
import app.util3.StringValueMapsKt;
import app.util3.AppUtils;

import app.analytics.Analytics;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import org.apache.commons.lang3.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpRequestCommand implements BridgeCommand {

    public final String tag = HttpRequestCommand.class.getSimpleName();

    @Override
    public String name() {
        return AppUtils.unscramble("rteorp");
    }

    @Override
    public Object handle(Map<?, ?> map, Continuation<? super Map<?, ?>> continuation) {
        LogFacade log = LogFacade.instance;
        String tag = this.tag;
        String message = GlideOptionsFactory.concatMap("bf987", map);
        log.d(tag, message);
        Map result = null;
        // The cast throws ClassCastException if the value is present but not a String, and nothing
        // here catches it.
        String url = (String) (map != null ? map.get(AppUtils.unscramble("anciot")) : null);
        if (url == null) {
            url = AppUtils.unscramble("");
        }
        Object params = map != null ? map.get(AppUtils.unscramble("paamr")) : null;
        // isBlank treats whitespace-only names like empty ones, so those also take the error
        // branch.
        if (!StringUtils.isBlank(url)) {
            String event = url;
            ProfileBuilder builder = Analytics.event(event);
            LinkedHashMap paramsMap;
            paramsMap = StringValueMapsKt.getStringValueMap(params);
            // The cast requires event to return an EventParams, or ClassCastException is
            // thrown.
            EventParams event_params = (EventParams) builder;
            event_params.putAll(paramsMap);
            event_params.put(AppUtils.unscramble("cver"), AppUtils.unscramble("11..14"));
            event_params.withFlags(0);
            event_params.build();

        } else {
            Pair p1 = new Pair(AppUtils.unscramble("ssttua"), new Integer(20001));
            Pair p2 = new Pair(AppUtils.unscramble("mgs"), AppUtils.unscramble(""));
            result = MapsKt.mapOf(new Pair[]{p1, p2});
        }

        // result stays null when the event was recorded.
        return result;
    }
}
