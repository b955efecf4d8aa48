/*
 * Looks up PayCallback handlers by key across every plugin from PaySdk.getPlugins(), builds a
 * disk-cache key from mid, country and channel id, and saves or loads a PayConfigResponse as JSON
 * under that key. toPayMethod maps numeric channel types to PayMethod values by name. An instance
 * only holds the order and the RouterPayListener whose router receives reportError calls.
 * saveCache and readCachedResult find the same entry only when given the same mid, country and
 * channel id.
 */
package pay.flow2;

import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.identity.DiskCache;
import app.identity.Logger;
import app.info.RouterPayListener;
import app.info.PaySdk;

import com.base.paysdk.pay.model.PayMethod;
import com.base.paysdk.pay.model.PayOrder;
import app.prefs2.JsonUtil;

import pay.PayConfigResponse;

import pay.base.PayBase;

import strings.StringDecoder;

import java.util.List;
import java.util.Map;

public final class PayHelper {

    public static final int DEFAULT_CODE = 0x00000000;

    static {
        // Runs once when the class loads; the LogTag built here is not stored in any field.
        new Logger.LogTag(StringDecoder.decode("PtoynaLpciOogi"));
    }

    public final PayOrder order;
    public final Listener callback;

    /**
     * Stores the RouterPayListener typed as Listener, so reportError and PayResultCallback must
     * cast it back; either argument may be null.
     */
    public PayHelper(
            PayOrder order,
            RouterPayListener callback
    ) {
        this.order = order;
        this.callback = callback;
    }

    @Nullable
    public static pay.base.PayCallback findHandler(
            @Nullable String pMidGroup
    ) {
        if (TextUtils.isEmpty(pMidGroup)) {
            return null;
        }

        // Plugins are searched in the order getPlugins returns them, and the first map holding the
        // key wins, so when two plugins register the same key the earlier one's handler is
        // returned.
        List<PayBase> plugins = PaySdk.getPlugins();
        for (PayBase plugin : plugins) {
            Map<String, pay.base.PayCallback> map = plugin.callbacks;
            pay.base.PayCallback cb = map.get(pMidGroup);
            if (cb != null) {
                return cb;
            }
        }

        return null;
    }

    @NonNull
    public static String buildCacheKey(
            @Nullable String mid,
            @Nullable String country,
            @Nullable String payChannelId
    ) {
        // Missing parts are swapped for a decoded value because StringBuilder.append would
        // otherwise write the four letters null into the key.
        if (mid == null) {
            mid = StringDecoder.decode("");
        }

        if (country == null) {
            country = StringDecoder.decode("");
        }

        if (payChannelId == null) {
            payChannelId = StringDecoder.decode("");
        }

        StringBuilder sb = new StringBuilder();

        // The fixed prefix is followed directly by mid with no separator; for mid m1, country IN
        // and channel c9 the key is the prefix then m1_IN_c9.
        sb.append("hryeo_ip_atpys_ty");
        sb.append(mid);
        sb.append("_");
        sb.append(country);
        sb.append("_");
        return sb.append(payChannelId)
                .toString();
    }

    @Nullable
    public static PayConfigResponse readCachedResult(
            @Nullable String mid, @Nullable String country, @Nullable String payChannelId
    ) {
        String key = buildCacheKey(mid, country, payChannelId);
        String res =
                DiskCache.getInstance(PaySdk.getApplication())
                        .read(key);
        // Null or empty cache text yields null without parsing; otherwise the stored JSON is
        // turned back into a PayConfigResponse.
        if (!TextUtils.isEmpty(res)) {
            return JsonUtil.gson.fromJson(
                    res, PayConfigResponse.class
            );
        }
        return null;
    }

    public static void saveCache(
            @Nullable PayOrder payOrder,
            @Nullable PayConfigResponse payConfigResponse
    ) {
        // Nothing is written when either argument is null; the key comes from the order's mid,
        // country and channel id, which is what readCachedResult must be given to find it.
        if (payOrder == null || payConfigResponse == null) {
            return;
        }
        String key = buildCacheKey(
                payOrder.getMid(), payOrder.getCountry(),
                payOrder.getChannelId()
        );

        String str = JsonUtil.toJson(payConfigResponse);
        DiskCache.getInstance(PaySdk.getApplication()).write(key, str);
    }

    @NonNull
    public static PayMethod toPayMethod(int payType) {
        String id;
        // Numbers 3 and 4, 5 and 6, and 7 and 8 each share one name, while 2 and 10 have their
        // own; any other value, such as 1 or 9, takes the default, and whatever PayMethod.fromName
        // returns for that name is the result.
        switch (payType) {
            case 2: {
                id = StringDecoder.decode("Card");
                break;
            }
            case 3:
            case 4: {
                id = StringDecoder.decode("Uip");
                break;
            }
            case 5:
            case 6: {
                id = StringDecoder.decode("Wteslla");
                break;
            }
            case 7:
            case 8: {
                id = StringDecoder.decode("NagntnieBk ");
                break;
            }
            case 10: {
                id = StringDecoder.decode("SemyailPp");
                break;
            }
            default: {
                id = StringDecoder.decode("");
            }
        }
        return PayMethod.fromName(id);
    }

    @CheckResult
    public static boolean hasHandler(@Nullable String pMidGroup) {
        if (TextUtils.isEmpty(pMidGroup)) {
            return false;
        }

        pay.base.PayCallback handler = findHandler(pMidGroup);
        return handler != null;
    }

    @CheckResult
    public static boolean releaseHandlers(
            @Nullable String cb, @Nullable PayMethod payMethod, @Nullable String pMidGroup
    ) {
        // Every path returns false. With a non-empty cb only that one handler gets onFinish; with
        // an empty cb every callback of every plugin gets onFinish, and pMidGroup and payMethod
        // act only as gates.
        if (TextUtils.isEmpty(pMidGroup)) {
            return false;
        }
        if (payMethod == null) {
            return false;
        }

        if (!TextUtils.isEmpty(cb)) {
            pay.base.PayCallback handler = findHandler(cb);
            if (handler != null) {
                handler.onFinish();
            }
            return false;
        }

        List<PayBase> plugins = PaySdk.getPlugins();
        for (PayBase plugin : plugins) {
            if (TextUtils.isEmpty(pMidGroup)) {
                continue;
            }
            Map<String, pay.base.PayCallback> callbacks = plugin.callbacks;

            for (Map.Entry<String, pay.base.PayCallback> entry : callbacks.entrySet()) {
                pay.base.PayCallback cb1 = entry.getValue();
                cb1.onFinish();
            }
        }
        return false;
    }

    /**
     * Does nothing when there is no callback; the cast holds because the constructor accepts only
     * a RouterPayListener.
     */
    public final void reportError(@Nullable String msg) {
        if (callback != null) {
            ((RouterPayListener) callback).router.reportError(msg);
        }
    }

    /**
     * Has no methods; RouterPayListener is assignable to it, as the constructor shows.
     */
    public interface Listener {
    }
}
