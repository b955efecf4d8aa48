/*
 * Watches network-detection reports and, for a connected event whose detail contains one of two
 * fixed substrings, sends at most one DNS dig task per configured interval for the host taken from
 * the event's URL. Both entry points run the same chain: filterEvent for typed events and
 * filterMap for raw JSON maps. The chain checks the enabled flag, the action, connectivity, the
 * target test and the shared cooldown, then resolves the host and calls startDigTask. The cooldown
 * timestamp is the only state shared across calls and across both entry points. Configuration is
 * read once, in the constructor, through loadConfig.
 */
package com.netease.nimlib.report.detect;

import dispatch.FieldAppender;

import strings.Substrings;

import android.text.TextUtils;

import com.netease.nimlib.abtest.AbTestManager;
import com.netease.nimlib.biz.ReportSender;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.type.task.TaskIdProvider;
import com.netease.nimlib.report.type.action.DigDetectAction;
import com.netease.nimlib.report.type.action.NetDetectAction;
import com.netease.nimlib.report.filter.detect.api.DetectHook;
import com.netease.nimlib.report.extension.NetworkExtension;
import com.netease.nimlib.report.model.NetworkEvent;
import com.netease.nimlib.support.CommonUtil;
import com.netease.nimlib.support.JsonUtils;

import util.Utils;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * DNS检测类
 */
public class DnsDetector implements DetectHook {

    /**
     * 记录最后一次DNS检测时间
     */
    private final AtomicLong lastRequestTime = new AtomicLong(0);
    /**
     * Cooldown length in seconds: 86400 until loadConfig overrides it. loadConfig puts it back to
     * 86400 when detection is enabled with a value below 3600.
     */
    private int intervalSeconds = 60 * 60 * 24;
    /**
     * Off by default, and stays off when the A/B manager has no test group key. While it is off,
     * both filter methods just return false.
     */
    private boolean enabled = false;
    
    public DnsDetector() {
        loadConfig();
    }

    /**
     * 验证URL是否需要进行DNS检测
     * @param url 要检测的URL
     * @return 如果URL需要进行DNS检测则返回true
     */
    private boolean isTargetUrl(String url) {
        // A null or empty URL is never a target, which also keeps contains() from being called on
        // null.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // A URL is a target when it contains either of two decoded fixed substrings. This is a
        // plain case-sensitive substring test with no URL parsing.
        return url.contains(Utils.decode("jnnnEtv.wxoeocaktaHinnsUtop.e"))
                || url.contains(Utils.decode("jnhlrvdEtiAa  tCc  pgdu.a.odxoeltsretsrneoesresiren:Artises"
                + " bekdpuvndpvuoueaUeN:ni nsawerenNF.cionlrloaecetit:Ao"));
    }

    /**
     * 开始执行DNS检测任务
     * @param url 需要检测的DNS地址
     * @return 返回检测任务ID，失败时返回null
     */
    private String startDigTask(String url) {
        // Each id is a decoded fixed prefix plus a dash-free random UUID, so every call yields a
        // fresh id that the caller stores on the extension.
        String detectTaskId = Utils.decode("DIG_") + CommonUtil.randomUuidNoDash();
        try {
            if (TextUtils.isEmpty(url)) {
                LogFacade.logTrace(Utils.decode("EtvukHrrmeEloteiitnTrcnwgsenAontRingUpxeseo"), Utils.decode("hil,ttl   loesi:as gosh") + url);
                return null;
            }

            // The request carries three entries: the new task id, the value from TaskIdProvider,
            // and the host to dig.
            Map<String, Object> params = new HashMap<>();
            params.put(Utils.decode("ti_dska"), detectTaskId);
            params.put(Utils.decode("ttsepa_yk"), TaskIdProvider.get());
            params.put(Utils.decode("hatsneom"), url);
            // 发送检测任务
            ReportSender.send(params);
            LogFacade.logInfo(Utils.decode("EtvukHrrmeEloteiitnTrcnwgsenAontRingUpxeseo"),
                    Utils.decode("dgrs>k geIsor<aTt :m_etAdGDiiir") + detectTaskId + Utils.decode(",t:s aohne m") + url);
            return detectTaskId;
        } catch (Throwable e) {
            // Any failure while building or sending is logged at verbose level and turned into
            // null, so callers leave the extension without a task id.
            LogFacade.logVerbose(Utils.decode("EtvukHrrmeEloteiitnTrcnwgsenAontRingUpxeseo"), Utils.decode("frolrire :ter ") + e.getMessage(), e);
            return null;
        }
    }

    @Override
    public boolean filterEvent(NetworkEvent event) {
        // Returns true only when the action matches but the extension list is null, empty or
        // starts with null. Every other path returns false, including one that started a dig.
        if (enabled) {
            if (Objects.equals(event.getAction(), String.valueOf(NetDetectAction.get()))
                    || Objects.equals(event.getAction(), String.valueOf(DigDetectAction.get()))) {
                List<NetworkExtension> extensions = event.getExtension();
                if (extensions == null || extensions.isEmpty() || extensions.get(0) == null) {
                    return true;
                }
                NetworkExtension extension = extensions.get(0);
                // Null-safe unboxing: a null flag counts as not connected instead of throwing.
                Boolean netConnect = extension.getNetConnect() != null && extension.getNetConnect();
                if (!Boolean.TRUE.equals(netConnect)) {
                    return false;
                }
                if (TextUtils.isEmpty(extension.getUrl())) {
                    return false;
                }
                LogFacade.logInfo(Utils.decode("EtvukHrrmeEloteiitnTrcnwgsenAontRingUpxeseo"), Utils.decode("c NDennhuwssDeieekheRcecnt xvk np,oatco  Atm IonO no"));
                // The target test looks at the extension detail, while the host to dig comes from
                // the extension URL further down.
                if (!isTargetUrl(extension.getDetail())) {
                    return false;
                }
                LogFacade.logInfo(Utils.decode("EtvukHrrmeEloteiitnTrcnwgsenAontRingUpxeseo"), Utils.decode("c NDnheteonOkocnt  nx eRweeAopmu s vnntIDsoai"));
                // Passing the cooldown records the current time, so a later failure in resolveHost
                // or startDigTask still starts a new interval.
                if (isInCooldown()) {
                    return false;
                }
                LogFacade.logDebug(Utils.decode("EtvukHrrmeEloteiitnTrcnwgsenAontRingUpxeseo"), Utils.decode("tet NDnher iA wttabOo gmRnerD iykgIv nnseusro"));
                String host = resolveHost(extension.getUrl(), event.getAction());
                if (CommonUtil.isEmpty(host)) {
                    LogFacade.logDebug(Utils.decode("EtvukHrrmeEloteiitnTrcnwgsenAontRingUpxeseo"), Utils.decode("e moythtps"));
                    return false;
                }
                String detectTaskId = startDigTask(host);
                if (!TextUtils.isEmpty(detectTaskId)) {
                    // The id is written onto the same extension object, so the event carries it
                    // onward to the caller.
                    extension.setDetectTaskId(detectTaskId);
                }
            }
        }
        return false;
    }

    /**
     * 检查是否在冷却期内
     * @return true表示在冷却期内，false表示允许执行
     */
    private boolean isInCooldown() {
        // The check and the timestamp update run under one lock, so two concurrent events cannot
        // both pass the same interval.
        synchronized (lastRequestTime) {
            long currentTime = System.currentTimeMillis();
            long timeSinceLastRequest = currentTime - lastRequestTime.get();
            
            // 如果距离上次请求的时间大于冷却时间，则允许执行
            if (timeSinceLastRequest >= intervalSeconds * 1000L) {
                lastRequestTime.set(currentTime);
                LogFacade.logInfo(Utils.decode("EtvukHrrmeEloteiitnTrcnwgsenAontRingUpxeseo"), Utils.decode("p oo rscgonintdin wlooe b"));
                return false;
            }
            
            LogFacade.logInfo(Utils.decode("EtvukHrrmeEloteiitnTrcnwgsenAontRingUpxeseo"), Utils.decode("p ognfo n,:ii rowb tl ocsdeel")
                    + (intervalSeconds * 1000L - timeSinceLastRequest) + Utils.decode("ms"));
            
            return true;
        }
    }

    @Override
    public boolean filterMap(Map<String, Object> map) {
        try {
            if (enabled) {
                // Actions are compared with Objects.equals, so the map must hold the action as a
                // String equal to the action's string form.
                Object action = map.get(Utils.decode("anciot"));
                if (Objects.equals(action, String.valueOf(NetDetectAction.get()))
                        || Objects.equals(map.get(Utils.decode("anciot")), String.valueOf(DigDetectAction.get()))) {
                    Object extensions = map.get(Utils.decode("estnoxnie"));
                    // Returns true only when extensions are missing, not a JSONArray, or have no
                    // JSON object at index 0. All other outcomes return false.
                    if (!(extensions instanceof JSONArray)) {
                        return true;
                    }
                    JSONArray array = (JSONArray) extensions;
                    JSONObject firstObject = JsonUtils.getJsonObjectAt(array, 0);
                    if (firstObject == null) {
                        return true;
                    }
                    // Only a real Boolean TRUE passes; a missing key or a string value counts as
                    // not connected.
                    Object netConnect = firstObject.opt(Utils.decode("notntceecn_"));
                    if (!Boolean.TRUE.equals(netConnect)) {
                        return false;
                    }
                    LogFacade.logInfo(Utils.decode("EtvukHrrmeEloteiitnTrcnwgsenAontRingUpxeseo"), Utils.decode("c Acoec ooeHe ,kwtnxehks ttno vumpehinVce  nnans"));
                    if (!isTargetUrl(firstObject.optString(Utils.decode("dinpsoiertc")))) {
                        return false;
                    }
                    LogFacade.logInfo(Utils.decode("EtvukHrrmeEloteiitnTrcnwgsenAontRingUpxeseo"), Utils.decode("c Ak  p ta wttveVnxnmuoioneeHcshns eonoen"));
                    if (isInCooldown()) {
                        return false;
                    }
                    LogFacade.logDebug(Utils.decode("EtvukHrrmeEloteiitnTrcnwgsenAontRingUpxeseo"), Utils.decode("tet Ak  trm nhvgeHotii orsnerwgVnuaes ynb"));
                    // There is no separate empty check on the URL here; an empty value is left to
                    // resolveHost and the empty-host check below.
                    String host = resolveHost(firstObject.optString(Utils.decode("ttager")), String.valueOf(map.get(Utils.decode("anciot"))));
                    if (CommonUtil.isEmpty(host)) {
                        LogFacade.logDebug(Utils.decode("EtvukHrrmeEloteiitnTrcnwgsenAontRingUpxeseo"), Utils.decode("e moythtps"));
                        return false;
                    }
                    String detectTaskId = startDigTask(host);
                    if (!TextUtils.isEmpty(detectTaskId)) {
                        // put can throw JSONException. The outer catch logs it and returns false,
                        // but the dig task has already been sent by then.
                        firstObject.put(Utils.decode("dtktaescdiet__"), detectTaskId);
                    }
                }
            }
        } catch (Throwable e) {
            LogFacade.logVerbose(Utils.decode("EtvukHrrmeEloteiitnTrcnwgsenAontRingUpxeseo"), Utils.decode("frMr Fpre im:atorloer") + e.getMessage(), e);
        }
        return false;
    }

    /**
     * For the net-detect action the value gets a decoded fixed prefix before parsing, for the dig
     * action it is parsed as is, and any other action yields null. The host from java.net.URL is
     * discarded (null returned) when isPrivateHost matches. A malformed URL is logged and also
     * gives null.
     */
    private String resolveHost(String baseUrl, String action) {
        try {
            if (Objects.equals(action, String.valueOf(NetDetectAction.get()))) {
                baseUrl = Utils.decode("h/:/tpt") + baseUrl;
            } else if (Objects.equals(action, String.valueOf(DigDetectAction.get()))) {
            } else {
                LogFacade.logDebug(Utils.decode("EtvukHrrmeEloteiitnTrcnwgsenAontRingUpxeseo"), Utils.decode("ectxetxHntir cotpcodteaaeu :sn") + action);
                return null;
            }
            URL url = new URL(baseUrl);
            String host = url.getHost();
            if (isPrivateHost(host)) {
                return null;
            }
            return host;
        } catch (Exception e) {
            LogFacade.logVerbose(Utils.decode("EtvukHrrmeEloteiitnTrcnwgsenAontRingUpxeseo"), Utils.decode("ecttesitolt dHehltrtrifs aofxe ga "), e);
        }
        return null;
    }

    /**
     * 判断host是否命中任一排除规则，两侧带方括号时先去掉方括号
     * @param host 主机地址
     * @return 命中时返回true
     */
    public static boolean isPrivateHost(String host) {
        // Substrings.trim with counts 1 and 1 runs only when both the leading and the trailing
        // decoded marker are present. A host with just one of them is matched unchanged.
        if (host.startsWith(Utils.decode("[")) && host.endsWith(Utils.decode("]"))) {
            host = Substrings.trim(host, 1, 1);
        }
        
        // The three patterns are compiled on every call. matches() requires the whole host to fit,
        // and the result is true if any one pattern fits.
        Pattern p1 = Pattern.compile(Utils.decode("^[|491--\\}02]]]99(-0-]]?3-0-1]?5[][9{54[-)5[?]2[|[(-0)[0020"
                + "[59-29]?00|0|(]00[[)]].[$-"));
        
        Pattern p2 = Pattern.compile(Utils.decode("^9-,{[-]}-F}7a{(f4}A4-:-0a)f[0-A009{$,],F2"));

        Pattern p3 = Pattern.compile(Utils.decode("^9-,{(02]]]99.(-[[|?]][f022]4|[0\\2]4][0$-46--[-?}|01[(F)"
                + "[[1-329-)]}[0][]00}59)50?:0]0]a500-,?--05A[9-9{|()[{-"));

        return p1.matcher(host).matches()
                || p2.matcher(host).matches()
                || p3.matcher(host).matches();
    }

    /**
     * 加载检测配置信息
     */
    private void loadConfig() {
        // With no test group key the defaults stay, leaving detection disabled.
        String testGroupKey = AbTestManager.getInstance().getTestGroupKey();
        if (testGroupKey != null) {
            enabled = AbTestManager.getInstance().getBoolConfig(Utils.decode("uwscoi_mndn_trasooeneiihpg_kxga__eorntntierrtd"), testGroupKey, Utils.decode("open"));
            intervalSeconds = AbTestManager.getInstance().getIntConfig(Utils.decode("uwscoi_mndn_trasooeneiihpg_kxga__eorntntierrtd"), testGroupKey, Utils.decode("ivetrlna"));
            if (enabled) {
                // The floor applies only when enabled. A disabled instance keeps whatever the
                // config returned, but neither filter reads it because both check enabled first.
                if (intervalSeconds < 3600) {
                    LogFacade.logDebug(Utils.decode("EtvukHrrmeEloteiitnTrcnwgsenAontRingUpxeseo"), Utils.decode("aieuk  cgiisf imn wtoiauaotpuhp l tr,neidefoo ndgbs usnsl netvef  xo,nnc"));
                    // 使用默认值
                    intervalSeconds = 60 * 60 * 24;
                }
            }
        }
        // Logs the effective enabled flag and interval after validation.
        StringBuilder builder = new StringBuilder();
        builder.append(Utils.decode("EtvukHrrmslfpxotnogt eg:iRoTreoeplne,n ewARoEsiinttcnuneesUn egCi"));
        FieldAppender.appendBoolean(builder, enabled, ",e:t vnirl a");
        Logger.info(builder.append(intervalSeconds).toString());
    }
}
