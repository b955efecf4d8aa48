package app.bridge6;

import app.bridge4.ProfileBuilder;
import app.event.EventParams;
import app.game.loader.LogFacade;
import app.imageload.GlideOptionsFactory;
import app.picture.PictureUtils;
import app.util3.AppUtils;

import analytics.Analytics;
import collections.MapFactory;
import coroutine.Continuation2;
import runtime.Pair2;
import text.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpRequestCommand implements BridgeCommand {

    public final String tag = HttpRequestCommand.class.getSimpleName();

    @Override
    public String name() {
        return AppUtils.unscramble("rteorp");
    }

    @Override
    public Object handle(Map<?, ?> map, Continuation2<? super Map<?, ?>> continuation) {
        LogFacade log = LogFacade.instance;
        String tag = this.tag;
        String message = GlideOptionsFactory.appendMap("bf987", map);
        log.d(tag, message);
        Map result = null;
        // A value that is not a String throws ClassCastException here. A null value is replaced by
        // the fallback below.
        String url = (String) (map != null ? map.get(AppUtils.unscramble("anciot")) : null);
        if (url == null) {
            url = AppUtils.unscramble("");
        }
        Object params = map != null ? map.get(AppUtils.unscramble("paamr")) : null;
        // A non-blank value is sent as an analytics event and the command returns null. A blank
        // one returns an error map with code 20001.
        if (!StringUtils.isBlank(url)) {
            String event = url;
            ProfileBuilder builder = Analytics.newEvent(event);
            LinkedHashMap paramsMap;
            paramsMap = PictureUtils.toStringValueMap(params);
            // The cast requires newEvent to return an EventParams, or ClassCastException is
            // thrown.
            EventParams event_params = (EventParams) builder;
            event_params.putAll(paramsMap);
            event_params.putString(AppUtils.unscramble("cver"), AppUtils.unscramble("11..14"));
            event_params.setPriority(0);
            event_params.send();

        } else {
            Pair2 p1 = new Pair2(AppUtils.unscramble("ssttua"), new Integer(20001));
            Pair2 p2 = new Pair2(AppUtils.unscramble("mgs"), AppUtils.unscramble(""));
            result = MapFactory.mapOf(new Pair2[]{p1, p2});
        }

        return result;
    }
}
