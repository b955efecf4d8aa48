/*
 * Triggers UDP detection tasks toward a host and port set by A/B config, driven by how many
 * connected net-detect events arrive rather than by their content. Both filterEvent and filterMap
 * first require isRateLimited to return true, which happens only once maxRequests calls land
 * inside windowSeconds. They then apply the shared cooldown, and only after both does a task go
 * out, with its id written onto the first extension. The timestamp queue and the last-request time
 * are shared by both entry points, each guarded by its own lock.
 */
package com.netease.nimlib.report.detect;

import dispatch.FieldAppender;

import format.IntAppender;

import android.text.TextUtils;

import com.netease.nimlib.abtest.AbTestManager;
import com.netease.nimlib.biz.ReportSender;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.report.type.task.DeviceIdProvider;
import com.netease.nimlib.report.type.action.NetDetectAction;
import com.netease.nimlib.report.filter.detect.api.DetectHook;
import com.netease.nimlib.report.extension.NetworkExtension;
import com.netease.nimlib.report.model.NetworkEvent;
import com.netease.nimlib.support.CommonUtil;
import com.netease.nimlib.support.JsonUtils;

import text.StringAppender;

import util.Utils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * UDP检测类
 */
public class UdpDetector implements DetectHook {
    /**
     * 检测频率限制：时间窗口（秒）
     */
    private int windowSeconds = 60;
    /**
     * 最大请求数
     */
    private int maxRequests = 100;
    /**
     * 冷却时间（秒）
     */
    private int cooldownSeconds = 60;
    
    /**
     * Target host and port come only from config. An empty host makes startDetectTask return null,
     * and an empty port falls back to 80.
     */
    private String host = null;
    private String port = null;
    
    /**
     * Off by default; both filters return false with no side effects while it is off.
     */
    private boolean enabled = false;
    
    /**
     * 存储请求时间戳的队列
     */
    private final Queue<Long> requestTimes = new LinkedList<>();
    
    /**
     * 记录最后一次UDP检测时间
     */
    private final AtomicLong lastRequestTime = new AtomicLong(0);

    public UdpDetector() {
        loadConfig();
    }

    /**
     * 检查时间窗口内的请求数是否达到阈值
     * @return true表示达到阈值（队列已清空），false表示未达到
     */
    private boolean isRateLimited() {
        // Callers continue only when this returns true. With maxRequests 100 and windowSeconds 60,
        // the 100th call clears the queue and returns true if the oldest kept timestamp is under
        // 60,000 ms old. Otherwise the queue is trimmed to 99 entries and false is returned, so
        // the next call compares against the next-oldest timestamp.
        synchronized (requestTimes) {
            long currentTime = System.currentTimeMillis();
            // Every call records its timestamp, including calls that end up returning false.
            requestTimes.offer(currentTime);
            
            // 队列达到阈值时，检查最早的请求是否仍在时间窗口内
            if (requestTimes.size() >= maxRequests) {
                Long firstRequest = requestTimes.peek();
                if (firstRequest != null && (currentTime - firstRequest) < windowSeconds * 1000L) {
                    // After clearing, another full maxRequests calls are needed before the next
                    // true result.
                    requestTimes.clear();
                    LogFacade.logInfo(Utils.decode("EtvupgtxotcempnTAcerenTiRrEreielgsi"), Utils.decode("sdphdb e luooor"));
                    return true;
                }
            }
            LogFacade.logInfo(Utils.decode("EtvupgtxotcempnTAcerenTiRrEreielgsi"), Utils.decode("sd roopudeth n oblo"));
            // 保持队列大小不超过最大请求数
            while (requestTimes.size() >= maxRequests) {
                requestTimes.poll();
            }

            return false;
        }
    }

    /**
     * 检查是否在冷却期内
     * @return true表示在冷却期内，false表示允许执行
     */
    private boolean isInCooldown() {
        // Passing records the current time under the lock. Example: with cooldownSeconds 60, a
        // call 45,000 ms after the last accepted one returns true and logs 15,000 ms remaining.
        synchronized (lastRequestTime) {
            long currentTime = System.currentTimeMillis();
            long timeSinceLastRequest = currentTime - lastRequestTime.get();
            
            // 如果距离上次请求的时间大于冷却时间，则允许执行
            if (timeSinceLastRequest >= cooldownSeconds * 1000L) {
                lastRequestTime.set(currentTime);
                LogFacade.logInfo(Utils.decode("EtvupgtxotcempnTAcerenTiRrEreielgsi"), Utils.decode("p oo rscgonintdin wlooe b"));
                return false;
            }
            
            LogFacade.logInfo(Utils.decode("EtvupgtxotcempnTAcerenTiRrEreielgsi"), Utils.decode("p ognfo n,:ii rowb tl ocsdeel")
                    + (cooldownSeconds * 1000L - timeSinceLastRequest) + Utils.decode("ms"));
            
            return true;
        }
    }
    
    /**
     * 执行检测任务
     * @return 检测任务ID，失败时返回null
     */
    private String startDetectTask() {
        String detectTaskId = Utils.decode("UDP_") + CommonUtil.randomUuidNoDash();
        try {
            if (TextUtils.isEmpty(host)) {
                LogFacade.logTrace(Utils.decode("EtvupgtxotcempnTAcerenTiRrEreielgsi"), Utils.decode("hil,ttl   loesi:as gosh") + host);
                return null;
            }
            // A non-numeric port throws NumberFormatException. The catch below turns that into
            // null, and nothing is sent.
            int defaultPort = TextUtils.isEmpty(port) ? 80 : Integer.parseInt(port);
            // The request carries the task id, the DeviceIdProvider value, the configured host and
            // the port as a string.
            Map<String, Object> params = new HashMap<>();
            params.put(Utils.decode("ti_dska"), detectTaskId);
            params.put(Utils.decode("ttsepa_yk"), DeviceIdProvider.get());
            params.put(Utils.decode("hatsneom"), host);
            params.put(Utils.decode("port"), Integer.toString(defaultPort));
            // 发送检测任务
            ReportSender.send(params);
            // The log prints the raw configured port, which may be null, not the defaulted 80 that
            // was sent.
            LogFacade.logInfo(Utils.decode("EtvupgtxotcempnTAcerenTiRrEreielgsi"),
                    Utils.decode("dgrs_>k geDG_TAU de<tomNrPii:ItrPsia") + detectTaskId +
                            Utils.decode(",t:s aohne m") + host + Utils.decode(",topr  :") + port);
            return detectTaskId;
        } catch (Throwable e) {
            LogFacade.logVerbose(Utils.decode("EtvupgtxotcempnTAcerenTiRrEreielgsi"), Utils.decode("frolrire :ter ") + e.getMessage(), e);
            return null;
        }
    }

    @Override
    public boolean filterEvent(NetworkEvent event) {
        if (enabled) {
            // Only the net-detect action is handled and the event URL is never read; the task
            // always targets the configured host.
            if (Objects.equals(event.getAction(), String.valueOf(NetDetectAction.get()))) {
                List<NetworkExtension> extensions = event.getExtension();
                // Returns true only for a matching action whose extension list is null, empty or
                // starts with null.
                if (extensions == null || extensions.isEmpty() || extensions.get(0) == null) {
                    return true;
                }
                NetworkExtension extension = extensions.get(0);
                Boolean netConnect = extension.getNetConnect() != null && extension.getNetConnect();
                if (!Boolean.TRUE.equals(netConnect)) {
                    return false;
                }
                LogFacade.logInfo(Utils.decode("EtvupgtxotcempnTAcerenTiRrEreielgsi"), Utils.decode("c ND p taRceemAtten ioOcepvInxD enso"));
                // The rate check runs before the cooldown, so an event then blocked by the
                // cooldown has still cleared the timestamp queue.
                if (!isRateLimited()) {
                    return false;
                }
                if (isInCooldown()) {
                    return false;
                }
                String detectTaskId = startDetectTask();
                if (!TextUtils.isEmpty(detectTaskId)) {
                    extension.setDetectTaskId(detectTaskId);
                }
            }
        }
        return false;
    }

    @Override
    public boolean filterMap(Map<String, Object> map) {
        try {
            if (enabled) {
                Object action = map.get(Utils.decode("anciot"));
                if (Objects.equals(action, String.valueOf(NetDetectAction.get()))) {
                    Object extensions = map.get(Utils.decode("estnoxnie"));
                    // Same shape checks as filterEvent: missing or non-array extensions, or no
                    // JSON object at index 0, return true.
                    if (!(extensions instanceof JSONArray)) {
                        return true;
                    }
                    JSONArray array = (JSONArray) extensions;
                    JSONObject firstObject = JsonUtils.getJsonObjectAt(array, 0);
                    if (firstObject == null) {
                        return true;
                    }
                    Object netConnect = firstObject.opt(Utils.decode("notntceecn_"));
                    if (!Boolean.TRUE.equals(netConnect)) {
                        return false;
                    }
                    LogFacade.logInfo(Utils.decode("EtvupgtxotcempnTAcerenTiRrEreielgsi"), Utils.decode("c ApennsVeieatpvn  ext ecmotoHc "));
                    if (!isRateLimited()) {
                        return false;
                    }
                    if (isInCooldown()) {
                        return false;
                    }
                    String detectTaskId = startDetectTask();
                    if (!TextUtils.isEmpty(detectTaskId)) {
                        // A JSONException from put reaches the catch below after the task has
                        // already been sent.
                        firstObject.put(Utils.decode("dtktaescdiet__"), detectTaskId);
                    }
                }
            }
        } catch (Throwable e) {
            LogFacade.logVerbose(Utils.decode("EtvupgtxotcempnTAcerenTiRrEreielgsi"), Utils.decode("frMr Fpre im:atorloer") + e.getMessage(), e);
        }
        return false;
    }
    
    /**
     * 加载检测配置信息
     */
    private void loadConfig() {
        // The settings are read under the play key; with no key, the defaults stay and detection
        // remains disabled.
        String testGroupKey = AbTestManager.getInstance().getPlayKey();
        if (testGroupKey != null) {
            enabled = AbTestManager.getInstance().getBoolConfig(Utils.decode("uie_o_dadgtdtr_icnpedpn"), testGroupKey, Utils.decode("open"));
            windowSeconds = AbTestManager.getInstance().getIntConfig(Utils.decode("uie_o_dadgtdtr_icnpedpn"), testGroupKey, Utils.decode("tthmeis_dleroh"));
            maxRequests = AbTestManager.getInstance().getIntConfig(Utils.decode("uie_o_dadgtdtr_icnpedpn"), testGroupKey, Utils.decode("c_sohltdetnrouh"));
            cooldownSeconds = AbTestManager.getInstance().getIntConfig(Utils.decode("uie_o_dadgtdtr_icnpedpn"), testGroupKey, Utils.decode("ivetrlne"));
            host = AbTestManager.getInstance().getStringConfig(Utils.decode("uie_o_dadgtdtr_icnpedpn"), testGroupKey, Utils.decode("host"));
            port = AbTestManager.getInstance().getStringConfig(Utils.decode("uie_o_dadgtdtr_icnpedpn"), testGroupKey, Utils.decode("port"));
            // 参数合理性校验
            if (enabled) {
                // If any one of window, request limit or cooldown is below its floor (30 s, 1, 10
                // s), all three revert together to 60, 100 and 60. Host and port are not checked.
                if (windowSeconds < 30 || maxRequests < 1 || cooldownSeconds < 10) {
                    LogFacade.logDebug(Utils.decode("EtvupgtxotcempnTAcerenTiRrEreielgsi"), Utils.decode("aieuniv, uor  oslsanenc decmbgifipi tsfuftag l  n,oidte"));
                    // 使用默认值
                    windowSeconds = 60;
                    maxRequests = 100;
                    cooldownSeconds = 60;
                }
            }
        }
        // Logs the effective settings after validation.
        StringBuilder builder = new StringBuilder();
        builder.append(Utils.decode("Etvupgt,Ro :peeir linitTAsCpeRgieencmnxlefoeuEs rctrTeong"));
        FieldAppender.appendBoolean(builder, enabled, ",es:mh r eidlthoT");
        IntAppender.appendInt(builder, windowSeconds, ",nedor:toulhc Th s");
        IntAppender.appendInt(builder, maxRequests, ",e:t vnirl a");
        IntAppender.appendInt(builder, cooldownSeconds, ",tohs  :");
        StringAppender.appendString(builder, host, ",topr  :");
        Logger.info(builder.append(port).toString());
    }
}
