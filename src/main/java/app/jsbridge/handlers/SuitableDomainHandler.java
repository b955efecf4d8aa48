/*
 * Implements a bridge command that passes a domain from JS through DomainMapperKt.mapUrl and
 * returns the result in a one-entry map. The same unscrambled key is used to read the input and to
 * name the output. The method has no catch, so an exception from the mapper leaves execute instead
 * of becoming an error response.
 */
package app.jsbridge.handlers;

import com.normetra.lib.js_bridge.model.JsResponseBody;

import app.util3.AppUtils;
import app.json4.ResponseUtil;
import app.logging3.AppLogger;
import kotlin.coroutines.Continuation;
import kotlin.collections.MapsKt;
import script.JsCommand;
import trace.BridgeTrace;
import kotlin.Pair;

import java.util.Map;

/**
 * JS command: `getSuitableDomain`.
 * <p>
 * Returns the input domain mapped through the backup-domain mapper.
 */
public final class SuitableDomainHandler implements JsCommand {

    public static final SuitableDomainCompanion Companion = new SuitableDomainCompanion();
    public static final String NAME = "getSuitableDomain";

    @Override
    public String name() {
        return AppUtils.unscramble("gieiuDebnlSamtaot");
    }

    @Override
    public Object execute(
            final Map<String, ?> params,
            final Continuation<? super JsResponseBody> continuation
    ) {
        BridgeTrace.logCall("3abe3f0b520", params, AppLogger.shared, "0dd82f");

        Object rawDomain;
        String inputDomain;
        // A null params map, an absent key or a null toString result all fall back to the default
        // input, so the mapper is still called.
        if (params == null || (rawDomain = params.get(AppUtils.unscramble("dnoaim"))) == null
                || (inputDomain = rawDomain.toString()) == null) {
            inputDomain = AppUtils.unscramble("");
        }

        // Map the input through the backup-domain mapper
        final String suitableDomain = com.normetra.lib.raynet.okhttp.backupdomain.DomainMapperKt.mapUrl(inputDomain);
        final String key = AppUtils.unscramble("dnoaim");

        return ResponseUtil.success(
                MapsKt.mapOf(new Pair<>(key, suitableDomain)),
                null
        );
    }

  public static final class SuitableDomainCompanion {}
}
