/*
 * Holds the ordered list of server addresses for the main connection and decides the timing values
 * for each try. The list starts as the default link plus its backups from LinkAddresses.
 * updateFromJson replaces it with addresses parsed from LBS JSON, merged by per-kind quotas from
 * AbTestConfig. selectAddress always offers the head of the list and permanently drops heads that
 * checkAddress rejects. onAddressSucceeded removes a matching head and switches on fallback mode,
 * which changes the timing selectAddress assigns. The blocked and degraded endpoint sets and
 * lastAttempt feed checkAddress. Every public instance method is synchronized on the instance.
 */
package com.netease.nimlib.push.connect;

import android.text.TextUtils;
import android.util.Pair;

import com.netease.nim.highavailable.HighAvailableLBSService;
import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.biz.BizPreferences;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.config.LinkAddresses;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.net.lbs.LbsManager;
import com.netease.nimlib.push.net.lbs.LbsNetworkState;
import com.netease.nimlib.push.net.lbs.LbsRequest;
import com.netease.nimlib.support.CollectionUtils;
import com.netease.nimlib.support.TimeUtil2;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h3>Lbs地址管理</h3>
 */
public class LbsAddressManager {

    /**
     * getInstance creates this on first use. The constructor is public, and instances built
     * directly do not share this state.
     */
    private static LbsAddressManager INSTANCE;

    /**
     * The head is always the current candidate. Entries leave from the front when rejected or when
     * a success is reported, and the whole list is replaced on a usable update.
     */
    private final List<LbsRequest> serverAddresses = new ArrayList<>();

    /**
     * Endpoint of the latest run of recordAttempt calls and the time that run began. checkAddress
     * uses it to reject an endpoint that has been retried for too long.
     */
    private Pair<Pair<String, Integer>, Long> lastAttempt = new Pair<>(null, 0L);

    /**
     * Endpoints here stay selectable, but checkAddress sets their time to the configured timeout.
     */
    private final Set<Pair<String, Integer>> degradedEndpoints = new HashSet<>();

    /**
     * Endpoints here are rejected by checkAddress, so selectAddress drops them from the list.
     */
    private final Set<Pair<String, Integer>> blockedEndpoints = new HashSet<>();

    /**
     * Cleared at the start of every updateFromJson and set by onAddressSucceeded. When set,
     * selectAddress uses probe or interval timing plus the retry interval.
     */
    private boolean fallbackMode = false;

    private final HaConfig settings = HaConfig.getInstance();

    private static String getPrefKey() {
        // One saved config per app key.
        return AppUtils.unscramble("CdeshReLoenscabp_s") + NimClient.getAppKey();
    }

    private static Pair<String, Integer> newEndpoint(String host, int port) {
        return new Pair<>(host, port);
    }

    public static synchronized LbsAddressManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LbsAddressManager();
        }
        return INSTANCE;
    }

    public LbsAddressManager() {
        String defaultLink = LinkAddresses.getDefaultLink();
        // The defaults go in first. A saved config replaces them only if it yields a non-empty
        // list, so a stale or unusable saved value keeps the defaults.
        serverAddresses.add(new LbsRequest(defaultLink));
        if (LinkAddresses.getDefaultLinkBackups() != null) {
            for (String address : LinkAddresses.getDefaultLinkBackups()) {
                serverAddresses.add(new LbsRequest(address));
            }
        }
        LogFacade.logDebug(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), AppUtils.unscramble("i ekShsciZncXsaL:d") + CollectionUtils.describe(serverAddresses));
        String json = BizPreferences.getPreferences().getString(getPrefKey(), AppUtils.unscramble(""));
        LogFacade.logDebug(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), AppUtils.unscramble("oLsemhee cnRfcbsep santGoo:r") + json);
        if (!TextUtils.isEmpty(json)) {
            // When applied, the saved JSON is written back under the same key, which leaves the
            // stored value as it was.
            updateFromJson(json);
        }
    }


    /**
     * <h3>选择连接</h3>
     */
    public synchronized LbsRequest selectAddress() {
        // Only the head is examined. A rejected head is removed for good, so it cannot return
        // until the next updateFromJson. checkAddress is called with currentSelection false, so
        // the address family filter does not apply here.
        while (!CollectionUtils.isEmpty(serverAddresses)) {
            LbsRequest current = serverAddresses.get(0);
            if (!checkAddress(current,current.host, current.port, false, false)) {
                serverAddresses.remove(0);
                continue;
            }
            current.setEnabled(true);
            // In normal mode with shouldReconnect true, only the timeout is set and the retry
            // value is left as the object already holds it. Otherwise SECONDARY entries get the
            // probe time, other kinds get the interval, and both get the retry interval.
            if (!fallbackMode && settings.shouldReconnect()) {
                current.setTimeMs(settings.getTimeoutMs());
            } else {
                if (current.getKind() == LbsRequest.ErrorCode2.SECONDARY) {
                    current.setTimeMs(settings.getProbeMs());
                } else {
                    current.setTimeMs(settings.getIntervalMs());
                }
                current.setRetryMs(settings.getRetryIntervalMs());
            }
            LogFacade.logDebug(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), AppUtils.unscramble("grL rnCiu:tnktee") + current);
            return current;
        }

        LogFacade.logDebug(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), AppUtils.unscramble("grLntn Ciltekernluu"));
        return null;
    }

    /**
     * <h3>获取最新连接</h3>
     */
    public synchronized void updateFromJson(String json) {
        LogFacade.logDebug(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), AppUtils.unscramble("oLsetpnR:eesnGsob") + json);
        LogFacade.logDebug(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), AppUtils.unscramble("oLseop:boeunR  Gprendseetfbatse") + CollectionUtils.describe(serverAddresses));
        // Fallback mode is cleared even when the JSON later fails to parse.
        fallbackMode = false;
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject commonObj = jsonObject.optJSONObject(AppUtils.unscramble("cnomom"));
            if (commonObj == null) {
                // A missing outer object returns early, keeping the current list and the saved
                // config, and skips the closing log.
                return;
            }
            List<LbsRequest> newAddresses = null;
            try {
                JSONArray jsonArray_1 = commonObj.optJSONArray(AppUtils.unscramble("link"));
                JSONArray jsonArray_2 = commonObj.optJSONArray(AppUtils.unscramble("wnikble"));
                JSONArray jsonArray_3 = commonObj.optJSONArray(AppUtils.unscramble("qicilkun"));

                // addresses of the first kind
                List<LbsRequest> primaryAddresses = new ArrayList<>();
                // The three arrays are parsed the same way, each tagged with its own kind. A
                // non-string element throws to the inner catch, leaving newAddresses null, so
                // nothing is replaced.
                if (jsonArray_1 != null && jsonArray_1.length() > 0) {
                    for (int i = 0; i < jsonArray_1.length(); i++) {
                        LbsRequest lbsRequest = new LbsRequest(jsonArray_1.getString(i));
                        lbsRequest.setKind(LbsRequest.ErrorCode2.PRIMARY);
                        primaryAddresses.add(lbsRequest);
                    }
                }

                // addresses of the second kind
                List<LbsRequest> secondaryAddresses = new ArrayList<>();
                if (jsonArray_2 != null && jsonArray_2.length() > 0) {
                    for (int i = 0; i < jsonArray_2.length(); i++) {
                        LbsRequest lbsRequest = new LbsRequest(jsonArray_2.getString(i));
                        lbsRequest.setKind(LbsRequest.ErrorCode2.SECONDARY);
                        secondaryAddresses.add(lbsRequest);
                    }
                }

                // addresses of the third kind
                List<LbsRequest> tertiaryAddresses = new ArrayList<>();
                if (jsonArray_3 != null && jsonArray_3.length() > 0) {
                    for (int i = 0; i < jsonArray_3.length(); i++) {
                        LbsRequest lbsRequest = new LbsRequest(jsonArray_3.getString(i));
                        lbsRequest.setKind(LbsRequest.ErrorCode2.TERTIARY);
                        tertiaryAddresses.add(lbsRequest);
                    }
                }

                String regionCodes = AbTestConfig.getRegionCode();
                // Without a region config, the list stays empty and the primary-only fallback
                // below takes over.
                if (TextUtils.isEmpty(regionCodes)) {
                    newAddresses = new ArrayList<>();
                } else {
                    Map<String, Integer> typeCounts = parseTypeCounts(regionCodes);
                    Integer primaryValue = typeCounts.get(AppUtils.unscramble("tpc"));
                    // A type missing from the counts gets quota 0, which makes mergeByQuota skip
                    // that list entirely.
                    int primaryCount = primaryValue == null ? 0 : primaryValue;
                    Integer secondaryValue = typeCounts.get(AppUtils.unscramble("wcbteeoks"));
                    int secondaryCount = secondaryValue == null ? 0 : secondaryValue;
                    Integer tertiaryValue = typeCounts.get(AppUtils.unscramble("quic"));
                    // the third list is given no quota; its count is only logged
                    newAddresses = mergeByQuota(primaryAddresses, secondaryAddresses, tertiaryAddresses, primaryCount, secondaryCount, 0);
                    String format = String.format(AppUtils.unscramble("cnkltsbe)c\nbnipwk %oic%ossiy(cusC)()s qecictL% m%:s(e"), primaryValue, secondaryValue, tertiaryValue, CollectionUtils.join(newAddresses, AppUtils.unscramble(","), new CollectionUtils.Transformer<LbsRequest, String>() {
                        @Override
                        public String transform(LbsRequest o) {
                            return String.format(AppUtils.unscramble("%)s%s("), o.getKind(), o.getPort());
                        }
                    }));
                    LogFacade.logDebug(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), format);
                }

                // If the quotas produced nothing, for example both 0 or both lists empty, every
                // primary address is used in its original order.
                if (newAddresses.isEmpty()) {
                    newAddresses = new ArrayList<>(primaryAddresses);
                    LogFacade.logDebug(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), String.format(AppUtils.unscramble("faoLdscg ltir:i%ccd %ltens s(kAspo fkbans)e"), regionCodes, CollectionUtils.join(newAddresses, AppUtils.unscramble(","), new CollectionUtils.Transformer<LbsRequest, String>() {
                        @Override
                        public String transform(LbsRequest o) {
                            return String.format(AppUtils.unscramble("%)s%s("), o.getKind(), o.getPort());
                        }
                    })));
                }
            } catch (Throwable e) {
                LogFacade.logVerbose(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), String.format(AppUtils.unscramble("oLsecrlsboaheGeco s wnnTet:s% pRhbta"), json), e);
            }

            // An empty result, or an inner parse failure, keeps the current list and does not save
            // this JSON.
            if (CollectionUtils.isEmpty(newAddresses)) {
                LogFacade.logWarn(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), String.format(AppUtils.unscramble("oLseke p%tpldstnR rs sisybniGsEeseens:odmA"), json));
                return;
            }

            serverAddresses.clear();
            serverAddresses.addAll(newAddresses);

            // The JSON is saved only after it has produced a non-empty list, so the constructor
            // restores a config that was last usable.
            BizPreferences.getPreferences().edit().putString(getPrefKey(), json).commit();
            lastAttempt = new Pair<>(null, 0L);
        } catch (Throwable e) {
            LogFacade.logVerbose(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), AppUtils.unscramble("oLsetpnR:eesnGsob") + json, e);
        }

        LogFacade.logDebug(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), AppUtils.unscramble("oLseednsntaepftb pRrGatuso :ee") + CollectionUtils.describe(serverAddresses));
    }

    /**
     * 将地址按照优先级和配额进行合并
     *
     * @param servers1 待合并地址列表1
     * @param servers2 待合并地址列表2
     * @param servers3 待合并地址列表3
     * @param quota1   地址列表1配额
     * @param quota2   地址列表2配额
     * @param quota3   地址列表3配额
     * @return 合并产物
     */
    private static List<LbsRequest> mergeByQuota(List<LbsRequest> servers1, List<LbsRequest> servers2, List<LbsRequest> servers3, int quota1, int quota2, int quota3) {
        List<LbsRequest> mergedList = new ArrayList<>();
        LinkedList<LbsRequest> queue1 = new LinkedList<>(servers1);
        LinkedList<LbsRequest> queue2 = new LinkedList<>(servers2);
        LinkedList<LbsRequest> queue3 = new LinkedList<>(servers3);

        // A list with quota 0 or no entries is done from the start and contributes nothing.
        boolean done1 = quota1 == 0 || queue1.isEmpty();
        boolean done2 = quota2 == 0 || queue2.isEmpty();
        boolean done3 = quota3 == 0 || queue3.isEmpty();
        // Each round takes up to its quota from each unfinished list, in list order. For example,
        // primary [P1,P2,P3] with quota 2 and secondary [S1] with quota 1 give round one P1,P2,S1
        // and round two P3, so the result is [P1,P2,S1,P3].
        while (!done1 || !done2 || !done3) {
            // 解决第一个地址列表
            if (!done1) {
                int n = Math.min(quota1, queue1.size());
                for (int i = 0; i < n; i++) {
                    mergedList.add(queue1.poll());
                }
                done1 = queue1.isEmpty();
            }

            // 解决第二个地址列表
            if (!done2) {
                int n = Math.min(quota2, queue2.size());
                for (int i = 0; i < n; i++) {
                    mergedList.add(queue2.poll());
                }
                done2 = queue2.isEmpty();
            }

            // 解决第三个地址列表
            if (!done3) {
                int n = Math.min(quota3, queue3.size());
                for (int i = 0; i < n; i++) {
                    mergedList.add(queue3.poll());
                }
                done3 = queue3.isEmpty();
            }
        }
        return mergedList;
    }

    /**
     * Expects a JSON array of objects, each with a type string and a count. Entries with an empty
     * type are skipped, a missing count becomes 0 through optInt, and a repeated type overwrites
     * the earlier count. Malformed JSON or a non-object element stops parsing and returns the
     * counts collected so far.
     */
    private static Map<String, Integer> parseTypeCounts(String config) {
        Map<String, Integer> typeCounts = new HashMap<>();
        try {
            JSONArray array = new JSONArray(config);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String type = obj.optString(AppUtils.unscramble("type"));
                if (!TextUtils.isEmpty(type)) {
                    typeCounts.put(type, obj.optInt(AppUtils.unscramble("contu")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogFacade.logVerbose(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), String.format(AppUtils.unscramble("pTppenaSMc:slx o oipreeiaetsm%"), config), e);
        }
        return typeCounts;
    }

    /**
     * <h3>标记地址不可用</h3>
     */
    public synchronized void degradeEndpoint(String address, int port) {
        LogFacade.logDebug(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), String.format(AppUtils.unscramble("rtec:%rcesotden Ccpens ou%S"), address, port));
        // This set is only ever added to, so a degraded endpoint keeps the timeout override for
        // the life of the instance.
        degradedEndpoints.add(newEndpoint(address, port));
    }

    /**
     * <h3>连接失败</h3>
     */
    public synchronized void blockEndpoint(String host, int port) {
        LogFacade.logDebug(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), String.format(AppUtils.unscramble("rtem:%rcosotten Cepuns oi%T"), host, port));
        // From here on, checkAddress rejects this host and port, so selectAddress removes any head
        // entry that uses it.
        blockedEndpoints.add(newEndpoint(host, port));
    }

    public synchronized void recordAttempt(String address, int port) {
        LogFacade.logDebug(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), String.format(AppUtils.unscramble("ocnud unc nocskS%e:C%tiQcese"), address, port));
        Pair<String, Integer> point = newEndpoint(address, port);
        long now = TimeUtil2.currentDateMillis();
        // A repeated attempt on the same endpoint keeps the first timestamp, so checkAddress
        // measures the time since the run of attempts began.
        if (point.equals(lastAttempt.first)) {
            LogFacade.logDebug(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), String.format(AppUtils.unscramble("ocnud >QoS:ssCc% kc%ut n iscn%ee-e"), point, lastAttempt.second, now));
        } else {
            lastAttempt = new Pair<>(point, now);
        }
    }

    public synchronized void onAddressSucceeded(LbsRequest address) {
        LogFacade.logDebug(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), AppUtils.unscramble("ocna:kceitnndeuliQoFC") + address);
        // Only a report about the current head counts; anything else, including an empty list, is
        // logged and ignored.
        if (CollectionUtils.isEmpty(serverAddresses) || !serverAddresses.get(0).matches(address)) {
            LogFacade.logVerbose(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), String.format(AppUtils.unscramble("fd a sLih%imsetam sl%:ikcn"), LbsRequest.toLogString(address), CollectionUtils.describe(serverAddresses)));
            return;
        }

        // Dropping the head makes the next selectAddress offer the following entry.
        serverAddresses.remove(0);

        if (!fallbackMode) {
            fallbackMode = true;
        }
    }

    public synchronized boolean checkAddress(LbsRequest address, String address2, int port, boolean currentSelection, boolean candidateSelection) {
        Pair<String, Integer> point = newEndpoint(address2, port);
        // The checks run in order: blocked, then address family, then how long attempts have been
        // retried, then the degraded override. The first failing check rejects.
        if (blockedEndpoints.contains(point)) {
            LogFacade.logVerbose(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), AppUtils.unscramble("grLs rnpuket:iCiktn e") + address);
            return false;
        }

        if (currentSelection) {
            String address1 = point.first;
            // On an IPv4 network the host must be an IPv4 literal, and on IPv6 an IPv6 literal.
            // Any other family accepts every host.
            HighAvailableLBSService.AddressFamily addressFamily = LbsNetworkState.getCurrent().toAddressFamily();
            if (addressFamily == HighAvailableLBSService.AddressFamily.kIPV4) {
                if (!AddressResolver.isIpv4(address1)) {
                    return false;
                }
            } else if (addressFamily == HighAvailableLBSService.AddressFamily.kIPV6) {
                if (!AddressResolver.isIpv6(address1)) {
                    return false;
                }
            }
        }

        long now = TimeUtil2.currentDateMillis();
        // Only the endpoint of the current attempt run is checked. For example, with an expiry of
        // 60000 ms and a run that began 70000 ms ago, LbsManager is reset and the address is
        // rejected.
        if (point.equals(lastAttempt.first)) {
            long interval = now - lastAttempt.second;
            long maxInterval = settings.getCacheExpiryMs();
            if (interval >= maxInterval) {
                LogFacade.logVerbose(AppUtils.unscramble("QCckeoLckiuehtcaCinnn"), String.format(AppUtils.unscramble("grLsek  srncn%sCiet>tkLse T tlud%in% ec:u"), interval, maxInterval, point));
                LbsManager.getInstance().reset();
                return false;
            }
        }

        // A degraded endpoint is accepted but gets the timeout written onto the passed address
        // object as a side effect.
        if (degradedEndpoints.contains(point)) {
            address.setTimeMs(settings.getTimeoutMs());
        }

        return true;
    }


}
