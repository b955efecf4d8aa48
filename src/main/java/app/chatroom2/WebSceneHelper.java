/*
 * Two static helpers for the web game scene. tryOpenWebScene refuses anchors with a toast;
 * otherwise it asks PayLauncher to show the Web scene and posts an ErrorWrapper on EventBus when
 * that is declined. parseQuery splits a URL's query string into a key-to-value map.
 */
package app.chatroom2;

import android.net.Uri;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.pay.EventScene;

import androidx.fragment.app.FragmentActivity;

import app.data.UserSession;
import app.events5.EventBus;
import app.live.features.ErrorWrapper;
import app.live.model4.EventSceneInfo;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ToastUtils;
import app.live.gift2.RechargeRewardHolder.PayLauncher;

import java.util.HashMap;
import java.util.List;

public final class WebSceneHelper {

    public static String EMPTY_STRING = AppUtils.unscramble("");

    /** The chat room the web game scene entered; null until it enters one. */
    public static String roomId;

    /**
     * Returns true only when PayLauncher declined and the ErrorWrapper was posted. Both an anchor
     * refusal and a successful show return false.
     */
    public static boolean tryOpenWebScene(FragmentActivity fragment2) {
        Logger2 logger2 = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("SlBarGsgasoeeuiancmMa");
        String message = AppUtils.unscramble("gacema hggeRrtee");
        logger2.d(tag, message);
        boolean anchor = UserSession.isAnchor();
        if (anchor) {
            String appString = AppResources.getAppString(R.string.tl6);
            ToastUtils.showShort(appString);
            return false;
        } else {
            EventScene scene = EventScene.Web;
            boolean tryShow = PayLauncher.tryShow(fragment2, scene);
            boolean fallback = !tryShow;
            if (fallback) {
                ErrorWrapper errorWrapper = new ErrorWrapper(4116,
                        new EventSceneInfo(scene, AppUtils.unscramble("")));
                EventBus.post(errorWrapper);
            }
            return fallback;
        }
    }

    public static HashMap<String, Object> parseQuery(String url) {
        Uri uri = Uri.parse(url);
        String query = uri.getQuery();
        boolean hasQuery = query != null;
        if (!hasQuery) {
            // A URL with no query yields a new empty map, never null.
            return new HashMap<>();
        } else {
            String[] delim = {AppUtils.unscramble("&")};
            // A limit of 0 means no limit, so every separator splits. A trailing separator leaves
            // an empty piece, which becomes an entry with an empty key.
            Iterable pairs1 = (Iterable) kotlin.text.StringsKt.split(query, delim, false, 0);
            HashMap<String, Object> pairs1Map = new HashMap<>();
            for (Object element : pairs1) {
                String pairStr = (String) element;
                String delimiters = AppUtils.unscramble("=");
                String[] splitters = {delimiters};
                // Limit 2 splits at the first separator only, so the value keeps any later ones. A
                // piece with no separator yields one part and therefore an empty value.
                List pairparts = kotlin.text.StringsKt.split(pairStr, splitters, false, 2);
                String key = (String) pairparts.get(0);
                // a parameter without a separator has no value part
                String value = pairparts.size() > 1 ? (String) pairparts.get(1) : "";
                int len = value.length();
                if (len == 0) {
                    // An empty value is replaced below by the result of AppUtils.unscramble.
                    value = null;
                }
                String safe = value == null ? AppUtils.unscramble("") : value;
                kotlin.Pair kv = new kotlin.Pair<>(key, safe);
                Object k = kv.getFirst();
                Object v = kv.getSecond();

                // A repeated key keeps its last value, because HashMap.put overwrites.
                pairs1Map.put((String) k, v);
            }
            return pairs1Map;
        }
    }
}
