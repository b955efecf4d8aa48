/*
 * Builds analytics events for pairing and calls, and keeps a static map from generated ids to call
 * ids. buildPairEvent sends a stats report right away and returns an unsent EventBuilder.
 * reportCallEvent turns its arguments into a parameter map, uses getCallType to pick the type
 * label and sends the event through Reporter. It then removes every cached entry whose value is
 * that call id. putCached and getCached share the same map, and getCached looks up by key, which
 * putCached fills with the generated id.
 */
package analytics;

import com.normetra.app.live.lib_commons.model.CallExtraInfo;
import com.normetra.app.live.lib_commons.model.Transfer;

import app.util3.AppUtils;

import app.config2.AccountEvent;
import app.config2.CallMediaType;

import extension.RemoteExtensionValue;

import app.torraren.reward.StatsReporter;

import app.analytics2.EventBuilder;

import app.diagnostics.RecentCodes;

import app.log.Reporter;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class CallEventHelper {

    /**
     * Static and unsynchronized, so it is shared by all callers. Keys are generated ids and values
     * are call ids, kept in insertion order. reportCallEvent removes entries by value after each
     * report.
     */
    public static final LinkedHashMap<String, String> cachedCallIdMap = new LinkedHashMap<>();

    static {
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        new LinkedHashMap<>();
    }

    /**
     * Reports to StatsReporter immediately with requestTs, target and a 0L value. It then returns
     * a builder holding the five pair fields without sending it, so the caller must send it.
     * currencyType must be non-null because getValue() is called on it.
     */
    public static EventBuilder buildPairEvent(String userId, String target, String type, RemoteExtensionValue currencyType,
                                           String suiteType, long requestTs) {

        StatsReporter.INSTANCE.reportEvent(requestTs, target, AppUtils.unscramble("tt_hac"), 0L, AppUtils.unscramble("aecivt"));
        final HashMap<String, String> pairEventData = new HashMap<>();
        pairEventData.put(AppUtils.unscramble("fiudomr"), userId);
        pairEventData.put(AppUtils.unscramble("toidu"), target);
        pairEventData.put(AppUtils.unscramble("mpyegts"), type);
        pairEventData.put(AppUtils.unscramble("myswag"), currencyType.getValue());
        pairEventData.put(AppUtils.unscramble("msidg"), suiteType);
        final EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("mse_sud_rnges"));
        eventBuilder.putAllParams(pairEventData);
        return eventBuilder;
    }

    public static String getCached(String callId) {
        return cachedCallIdMap.get(callId);
    }

    public static void putCached(String generatedId, String callId) {
        cachedCallIdMap.put(generatedId, callId);
    }

    /**
     * Chooses one of three labels. A random match wins first. Otherwise a transfer whose agent
     * exists gives the second label. Every other case, including a null transfer, falls back to
     * the third. callExtraInfo must be non-null.
     */
    public static String getCallType(CallExtraInfo callExtraInfo) {
        if (callExtraInfo.getRandomMatch()) {
            return AppUtils.unscramble("ea_pcdxr");
        } else {
            if (callExtraInfo.getTransfer() != null) {
                final Transfer transfer = callExtraInfo.getTransfer();
                if (transfer != null && transfer.isAgentExist()) {
                    return AppUtils.unscramble("aercp_p");
                }
            }
            return AppUtils.unscramble("ptlal_viearc");
        }
    }

    /**
     * Every value goes in as a string: ints and booleans pass through String.valueOf, so 0 becomes
     * "0" and false becomes "false". callMediaType, accountEvent, callExtraInfo and its call scene
     * must be non-null.
     */
    public static void reportCallEvent(String userId, String callId, int waitingTime, int callTime, CallMediaType callMediaType,
                                AccountEvent accountEvent, boolean connected, boolean calleeIncoming,
                                String audioMode, Integer diamondsConsumed, boolean netStatusNormal,
                                CallExtraInfo callExtraInfo) {

        HashMap<String, String> map = new HashMap<>();
        map.put(AppUtils.unscramble("ttaueg_dri"), userId);
        map.put(AppUtils.unscramble("wtiema_it"), String.valueOf(waitingTime));
        map.put(AppUtils.unscramble("ctlema_il"), String.valueOf(callTime));
        map.put(AppUtils.unscramble("cyllteap"), callMediaType.name());
        map.put(AppUtils.unscramble("ssttua"), String.valueOf(accountEvent.getCode()));
        map.put(AppUtils.unscramble("ext0"), String.valueOf(connected));
        map.put(AppUtils.unscramble("oetianstsul_n"), String.valueOf(netStatusNormal));
        map.put(AppUtils.unscramble("icgo_nisnmi"), String.valueOf(calleeIncoming));
        map.put(AppUtils.unscramble("ci_dath"), callId);
        map.put(AppUtils.unscramble("scnee"), audioMode);
        map.put(AppUtils.unscramble("cmleda_ol"), callExtraInfo.getCallScene().getValue());
        // A null diamondsConsumed still adds the key, with a null value rather than leaving it
        // out.
        map.put(AppUtils.unscramble("ccleda_ol"), diamondsConsumed != null ? diamondsConsumed.toString() : null);
        // Takes a text snapshot of RecentCodes at report time, so later codes are not included.
        final String recentCodes = RecentCodes.recent.toString();
        map.put(AppUtils.unscramble("rdeorc"), recentCodes);
        final String anchorKey = AppUtils.unscramble("arcdino_h");
        final Transfer transfer = callExtraInfo.getTransfer();
        // The anchor id is only reachable through a transfer, so it is null when there is no
        // transfer.
        map.put(anchorKey, transfer != null ? transfer.getAnchorId() : null);
        map.put(AppUtils.unscramble("ctdali_a_gl"), callExtraInfo.getCallTagId());
        String callType = getCallType(callExtraInfo);
        map.put(AppUtils.unscramble("csylt_e_bplua"), callType);
        final String speciePerMinKey = AppUtils.unscramble("cmrl_ap_eclnii");
        final Integer speciePerMin = callExtraInfo.getSpeciePerMin();
        map.put(speciePerMinKey, speciePerMin != null ? speciePerMin.toString() : null);

        EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("ucsels__tarlta"));
        eventBuilder.putAllParams(map);
        // The event is sent before the cache cleanup, so if report throws, the cached entries for
        // this call stay.
        Reporter.Defaults.report(eventBuilder, false, 3);
        // Removes by value every entry whose call id equals callId. Example: {g1→c1, g2→c1, g3→c2}
        // with callId c1 leaves {g3→c2}.
        cachedCallIdMap.values().removeAll(Collections.singleton(callId));
    }
}
